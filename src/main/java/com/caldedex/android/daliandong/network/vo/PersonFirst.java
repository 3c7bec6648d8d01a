/*
 * Describes one grouping entry made of names, a floor number, an id and a list of Building
 * objects, plus an isExpand flag held alongside that data. The class has setters and getters only,
 * with value-based equals and hashCode over all seven fields. PersonFirstResponse carries a list
 * of these entries.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

public
class PersonFirst
{
	private String gridName;
	private String comName;
	private String floorNo;
	private String neiId;
	private String neiName;
	private List<Building> buildingList;
	/**
	 * Part of both equals and hashCode, so toggling it changes the object's identity in any
	 * hash-based collection; do not flip it while the object is held in a HashSet or used as a
	 * HashMap key.
	 */
	private boolean isExpand;

	public void setBuildingList(List<Building> buildingList) {
		this.buildingList = buildingList;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public void setExpand(boolean expand) {
		isExpand = expand;
	}

	public void setFloorNo(String floorNo) {
		this.floorNo = floorNo;
	}

	public void setGridName(String gridName) {
		this.gridName = gridName;
	}

	public void setNeiId(String neiId) {
		this.neiId = neiId;
	}

	public void setNeiName(String neiName) {
		this.neiName = neiName;
	}

	@Override
	public String toString() {
		return "PersonFirst(gridName=" + this.getGridName() + ", comName=" + this.getComName() + ", floorNo=" + this.getFloorNo() + ", neiId=" + this.getNeiId() + ", neiName=" + this.getNeiName() + ", buildingList=" + this.getBuildingList() + ", isExpand=" + this.isExpand() + ")";
	}

	/**
	 * Lets a subclass refuse equality with this class. equals calls it on the other object, so
	 * both sides must accept each other before any fields are compared.
	 */
	protected boolean canEqual(Object o)
	{
		return o instanceof PersonFirst;
	}

	/**
	 * Compares the six reference fields through their getters, with two nulls counting as a match,
	 * and then compares isExpand. The building lists are compared with the list's own equals, so
	 * element order and each Building's equals decide the outcome.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof PersonFirst)) return false;
		PersonFirst other = (PersonFirst) o;
		// Checked after the instanceof test so a subclass that overrides canEqual to accept only
		// its own type will not be equal to a plain PersonFirst, which keeps equals symmetric.
		if (!other.canEqual(this)) return false;
		Object this$gridName = this.getGridName(), other$gridName = other.getGridName();
		if (this$gridName == null ? other$gridName != null : !this$gridName.equals(other$gridName))
			return false;
		Object this$comName = this.getComName(), other$comName = other.getComName();
		if (this$comName == null ? other$comName != null : !this$comName.equals(other$comName))
			return false;
		Object this$floorNo = this.getFloorNo(), other$floorNo = other.getFloorNo();
		if (this$floorNo == null ? other$floorNo != null : !this$floorNo.equals(other$floorNo))
			return false;
		Object this$neiId = this.getNeiId(), other$neiId = other.getNeiId();
		if (this$neiId == null ? other$neiId != null : !this$neiId.equals(other$neiId))
			return false;
		Object this$neiName = this.getNeiName(), other$neiName = other.getNeiName();
		if (this$neiName == null ? other$neiName != null : !this$neiName.equals(other$neiName))
			return false;
		Object this$buildingList = this.getBuildingList(), other$buildingList = other.getBuildingList();
		if (this$buildingList == null ? other$buildingList != null : !this$buildingList.equals(other$buildingList))
			return false;
		return this.isExpand() == other.isExpand();
	}

	/**
	 * Uses multiplier 59 over the same seven values equals uses. A null field adds 43, so a null
	 * gridName gives 1*59+43=102 after the first step.
	 */
	@Override
	public int hashCode()
	{
		final int PRIME = 59;
		int result = 1;
		Object $gridName = this.getGridName();
		result = result * PRIME + ($gridName == null ? 43 : $gridName.hashCode());
		Object $comName = this.getComName();
		result = result * PRIME + ($comName == null ? 43 : $comName.hashCode());
		Object $floorNo = this.getFloorNo();
		result = result * PRIME + ($floorNo == null ? 43 : $floorNo.hashCode());
		Object $neiId = this.getNeiId();
		result = result * PRIME + ($neiId == null ? 43 : $neiId.hashCode());
		Object $neiName = this.getNeiName();
		result = result * PRIME + ($neiName == null ? 43 : $neiName.hashCode());
		Object $buildingList = this.getBuildingList();
		result = result * PRIME + ($buildingList == null ? 43 : $buildingList.hashCode());
		// Uses 79 for true and 97 for false rather than 1 and 0, so the flag always shifts the
		// hash by a different non-zero amount for each state.
		result = result * PRIME + (this.isExpand() ? 79 : 97);
		return result;
	}

	public String getGridName() {
		return this.gridName;
	}

	public String getComName() {
		return this.comName;
	}

	public String getFloorNo() {
		return this.floorNo;
	}

	public String getNeiId() {
		return this.neiId;
	}

	public String getNeiName() {
		return this.neiName;
	}

	public List<Building> getBuildingList() {
		return this.buildingList;
	}

	public boolean isExpand() {
		return this.isExpand;
	}
}
