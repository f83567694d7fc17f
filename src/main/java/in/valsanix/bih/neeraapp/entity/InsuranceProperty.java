/*
 * Carries one insurance record as five strings (an ID, an insurance number, a company name, an
 * insurance date and a PG name), which are read and written through plain getters and setters.
 */
package in.valsanix.bih.neeraapp.entity;

public class InsuranceProperty {
	private String ID;
    private String InsuranceNumber;
    private String CompanyName;

    public String getPGName() {
        return PGName;
    }

    public void setPGName(String PGName) {
        this.PGName = PGName;
    }

    private String PGName;

    /**
     * Starts all five fields as empty strings, so unset values read back as "" rather than null.
     * This includes InsuranceDate, which is declared at the end of the class.
     */
    public InsuranceProperty() {
        ID = "";
        InsuranceNumber = "";
        CompanyName = "";
        InsuranceDate = "";
        PGName = "";
    }


    public String getID() {
		return ID;
	}
	public void setID(String ID) {
		this.ID = ID;
	}
	public String getInsuranceNumber() {
		return InsuranceNumber;
	}
	public void setInsuranceNumber(String InsuranceNumber) {
		this.InsuranceNumber = InsuranceNumber;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String CompanyName) {
		this.CompanyName = CompanyName;
	}
	public String getInsuranceDate() {
		return InsuranceDate;
	}
	public void setInsuranceDate(String InsuranceDate) {
		this.InsuranceDate = InsuranceDate;
	}

    private String InsuranceDate;
}
