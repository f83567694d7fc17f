/*
 * Holds one row of goat distribution data as five strings: an ID, a village, an SHG, a member and
 * a supplier name, each with a plain getter and setter. The constructor starts every field as an
 * empty string, so a getter returns null only after its setter has been given null.
 */
package in.valsanix.bih.neeraapp.entity;

public class GoatDistributionProperty {
    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    private String SupplierName;
    private String ID;
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }


    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String VillageName) {
        this.VillageName = VillageName;

    }

    public String getSHGName() {
        return SHGName;
    }

    public void setSHGName(String SHGName) {
        this.SHGName = SHGName;
    }

    private String VillageName;
    private String SHGName;

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    private String MemberName;

    /**
     * Any field that a caller never sets keeps this empty string.
     */
    public GoatDistributionProperty(){
        ID="";
        VillageName="";
        SHGName="";
        MemberName="";
        SupplierName="";
    }

}
