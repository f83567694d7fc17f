package in.valsanix.bih.neeraapp.entity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.valsanix.bih.neeraapp.R;
import in.valsanix.bih.neeraapp.ui.GOAT_DISTRIBUTION_LIST;
import in.valsanix.bih.neeraapp.util.GlobalVariables;

import java.util.ArrayList;

/**
 * Row adapter for the goat distribution list. The hosting Activity must be a
 * GOAT_DISTRIBUTION_LIST, because row clicks cast it to that type.
 */
public class GoateryDistributionListAdapter extends BaseAdapter implements View.OnClickListener
{

    private Activity activity;
    private ArrayList data;
    private LayoutInflater inflater=null;
    public Resources res;
    GoatDistributionProperty tempValues=null;
    int i=0;
    /*************  GoateryDistributionListAdapter Constructor *****************/
    public GoateryDistributionListAdapter(Activity a, ArrayList d,Resources resLocal)
    {
        /********** Take passed values **********/
        activity = a;
        // The list must hold only GoatDistributionProperty objects, since getView casts each
        // element to that type.
        data=d;
        res = resLocal;
        /***********  Layout inflator to call external xml layout () **********************/
        inflater = ( LayoutInflater )activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /******** Size of the passed list; at least one row so "No Data" can be shown ************/
    public int getCount()
    {
        // An empty list still reports one row, so that getView can show the "No Data" placeholder
        // instead of a blank list.
        if(data.size()<=0)
            return 1;
        return data.size();
    }

    /**
     * Returns the position rather than the model object. Callers must look the element up in the
     * data list themselves.
     */
    public Object getItem(int position)
    {
        return position;
    }

    public long getItemId(int position)
    {
        return position;
    }

    /********* Create a holder Class to contain inflated xml file elements *********/
    public static class ViewHolder{

        public TextView text;
        public TextView text1;
        public TextView lbl1;
        public TextView lbl2;
        public TextView lbl3;
        public TextView lbl4;
        public TextView text2;
        public TextView text3;
        public ImageView image;

    }

    /****** Depends upon data size called for each row , Create each ListView row *****/
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        View vi = convertView;
        final ViewHolder holder;

        // Only a fresh row is inflated and has its labels set. A recycled convertView reuses its
        // holder from the tag, which avoids repeated findViewById calls.
        if(convertView==null){
            /****** Inflate child_goat_distribution_list.xml file for each row *******/
            vi = inflater.inflate(R.layout.child_goat_distribution_list, null);

            /******** View Holder Object to contain child_goat_distribution_list.xml file elements ************/

            holder = new ViewHolder();
            holder.lbl1=(TextView)vi.findViewById(R.id.txtSID);
            holder.lbl2=(TextView)vi.findViewById(R.id.txtSHGName);
            holder.lbl3=(TextView)vi.findViewById(R.id.txtMemberName);
            holder.lbl4=(TextView)vi.findViewById(R.id.txtSupName);
            // Details_For is read only when a row is inflated, and it must be non-null here. A
            // recycled row keeps the labels it was first given. If no mode matches, the labels
            // keep the text from the layout.
            if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA COLLECTION")) {
                holder.lbl1.setText("तारीख: ");//Date
                holder.lbl2.setText("गुणवत्ता: ");//Quality
                holder.lbl3.setText("मात्रा: ");//Quantity
                holder.lbl4.setText("कुल राशि: ");//Total Amount
            }else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA SELLING")) {
                holder.lbl1.setText("तारीख: ");//Date
                holder.lbl2.setText("ताजा नीरा: ");//Fresh Neera
                holder.lbl3.setText("कॉमप्फेड: ");//Compfed
                holder.lbl4.setText("कुल राशि: ");//Total Amount
            }else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA COLLECTION CENTER")) {
                holder.lbl1.setText("इंचार्ज का नाम: ");//Incharge Name
                holder.lbl2.setText("संग्रहण की क्षमता: ");//Collection Capacity
                holder.lbl3.setText("विक्रय केन्द्रों की संख्या: ");//No. of sell centers
                holder.lbl4.setText("मोबाइल नंबर: ");//Mobile number
            }else if (GlobalVariables.Details_For.equalsIgnoreCase("FIXED NEERA SELL CENTER")) {
                holder.lbl1.setText("नीरा विक्रेता का नाम: ");//Neera Seller Name
                holder.lbl2.setText("संग्रहण की क्षमता: ");//Collection Capacity
                holder.lbl3.setText("विक्रय केंद्र का पता : ");//Sell Center Address
                holder.lbl4.setText("मोबाइल नंबर: ");//Mobile number
            }else if (GlobalVariables.Details_For.equalsIgnoreCase("UNFIXED_NEERA_SELL_CENTER")) {
                holder.lbl1.setText("नीरा विक्रेता का नाम: ");//Neera Seller Name
                holder.lbl2.setText("संग्रहण की क्षमता: ");//Collection Capacity
                holder.lbl3.setText("उत्पादक समूह का नाम: ");//Producer group name
                holder.lbl4.setText("मोबाइल नंबर: ");//Mobile number
            }else if (GlobalVariables.Details_For.equalsIgnoreCase("NEERA_PRODUCT_SELL")) {
                holder.lbl1.setText("दिनांक : ");//Date
                holder.lbl2.setText("उत्पादक का नाम : ");//Producer name
                holder.lbl3.setText("उत्पादक समूह का नाम: ");//Producer group name
                holder.lbl4.setText("कुल मूल्य: ");//Total Amount
            }
            holder.text=(TextView)vi.findViewById(R.id.text);
            holder.text1=(TextView)vi.findViewById(R.id.text1);
            holder.text2=(TextView)vi.findViewById(R.id.text2);
            holder.text3=(TextView)vi.findViewById(R.id.text3);
            /************  Store holder in the view tag ************/
            vi.setTag( holder );
        }
        else
            holder=(ViewHolder)vi.getTag();

        // This is the placeholder row that getCount adds for an empty list. A recycled row loses
        // its other texts and its click listeners.
        if(data.size()<=0)
        {
            holder.text.setText("No Data");
            holder.text1.setText("");
            holder.text2.setText("");
            holder.text3.setText("");
            vi.setOnClickListener(null);
            vi.setOnLongClickListener(null);

        }
        else
        {
            /***** Get each Model object from Arraylist ********/
            tempValues=null;
            // The position is always in range here, because getCount equals data.size() when the
            // list is non-empty.
            tempValues = ( GoatDistributionProperty ) data.get( position );

            /************  Set Model values in Holder elements ***********/

            holder.text.setText( tempValues.getVillageName() );
            holder.text1.setText( tempValues.getSHGName() );
            holder.text2.setText( tempValues.getMemberName() );
            holder.text3.setText( tempValues.getSupplierName() );


            /******** Set Item Click Listner for each row *******/

            vi.setOnClickListener(new OnItemClickListener(position));
            // Each bind attaches fresh listeners holding the current position, so a recycled row
            // never reports the position it had before.
            vi.setOnLongClickListener(new OnLongClickListener(position));
        }

        return vi;
    }

    @Override
    public void onClick(View v) {
        // This only logs. Row clicks go through OnItemClickListener instead.
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }


    /********* Called when Item click in ListView ************/
    private class OnItemClickListener  implements View.OnClickListener{
        private int mPosition;

        OnItemClickListener(int position){
            mPosition = position;
        }

        @Override
        public void onClick(View arg0) {
            GOAT_DISTRIBUTION_LIST listActivity = (GOAT_DISTRIBUTION_LIST)activity;


            listActivity.onItemClick(mPosition);
        }
    }
    private class OnLongClickListener  implements View.OnLongClickListener{
        private int mPosition;
        OnLongClickListener(int position){
            mPosition = position;
        }
        @Override
        public boolean onLongClick(View arg0) {

            GOAT_DISTRIBUTION_LIST listActivity = (GOAT_DISTRIBUTION_LIST)activity;

            listActivity.onItemLongClick(mPosition);
            // Returning true consumes the long press, so a normal click is not also delivered for
            // the same gesture.
            return true;
        }
    }
}
