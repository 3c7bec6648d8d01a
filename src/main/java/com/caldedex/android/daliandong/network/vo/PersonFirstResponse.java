/*
 * Carries a list of PersonFirst entries on top of whatever BaseResponse holds. Its value equality
 * and hashing consider only that list.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

public
class PersonFirstResponse extends BaseResponse
{
	private List<PersonFirst> data;

	public void setData(List<PersonFirst> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PersonFirstResponse(data=" + this.getData() + ")";
	}

	@Override
	protected boolean canEqual(Object o) {
		return o instanceof PersonFirstResponse;
	}

	/**
	 * Equality uses only the data list, compared through List.equals after the mutual canEqual
	 * check. The inherited BaseResponse state is not compared, and the hash starts at 1*59 plus 43
	 * when data is null.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof PersonFirstResponse)) return false;
		PersonFirstResponse other = (PersonFirstResponse) o;
		if (!other.canEqual(this)) return false;
		Object this$data = this.getData(), other$data = other.getData();
		if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		final int PRIME = 59;
		int result = 1;
		Object $data = this.getData();
		result = result * PRIME + ($data == null ? 43 : $data.hashCode());
		return result;
	}

	public List<PersonFirst> getData() {
		return this.data;
	}
}
