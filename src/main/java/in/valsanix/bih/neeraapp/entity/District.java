/*
 * Holds one district's code and name as text; both start as "", so an unset value reads as empty
 * rather than null.
 */
package in.valsanix.bih.neeraapp.entity;

/**
 * District row of MV_DISTRICT.
 */
public class District {
	private String _DistCode = "";
	private String _DistName = "";

	public String get_DistCode() {
		return _DistCode;
	}

	public void set_DistCode(String _DistCode) {
		this._DistCode = _DistCode;
	}

	public String get_DistName() {
		return _DistName;
	}

	public void set_DistName(String _DistName) {
		this._DistName = _DistName;
	}
}
