/*
 * Holds one block's code and name as text; both start as "", so an unset field reads as empty
 * rather than null.
 */
package in.valsanix.bih.neeraapp.entity;

/**
 * Block row of M_BLOCK.
 */
public class Block {
	private String BlockCode = "";
	private String BlockName = "";

	public String getBlockCode() {
		return BlockCode;
	}

	public void setBlockCode(String BlockCode) {
		this.BlockCode = BlockCode;
	}

	public String getBlockName() {
		return BlockName;
	}

	public void setBlockName(String BlockName) {
		this.BlockName = BlockName;
	}
}
