package in.valsanix.bih.neeraapp.ui;

import in.valsanix.bih.neeraapp.R;

/**
 * Form for one fixed neera selling centre in FIXED_NEERA_SELL_CENTER: the collection centre form
 * with the seller's name, mobile number, address and capacity.
 */
public class NeearFixedSellingCenterActivity extends NeearCollCenterActivity {

    public NeearFixedSellingCenterActivity() {
        super(R.layout.activity_fixed_sell_center, "FIXED_NEERA_SELL_CENTER", "NEERA_VIKRETA_NAME", "स्थायी नीरा विक्रय केंद्र");
    }
}
