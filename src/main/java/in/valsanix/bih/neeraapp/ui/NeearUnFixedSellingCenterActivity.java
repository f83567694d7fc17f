package in.valsanix.bih.neeraapp.ui;

import in.valsanix.bih.neeraapp.R;

/**
 * Form for one unfixed neera selling centre in UNFIXED_NEERA_SELL_CENTER: the collection centre
 * form with the seller's name, mobile number, producer group and capacity.
 */
public class NeearUnFixedSellingCenterActivity extends NeearCollCenterActivity {

    public NeearUnFixedSellingCenterActivity() {
        super(R.layout.activity_unfixed_sell_center, "UNFIXED_NEERA_SELL_CENTER", "NEERA_VIKRETA_NAME", "अस्थायी नीरा विक्रय केंद्र");
    }
}
