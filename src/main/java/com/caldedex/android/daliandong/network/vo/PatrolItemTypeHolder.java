/*
 * Declares what an item exposes through this type: a title, coordinates both as text and as
 * double, two ids, a selection flag and six settable boolean flags from day to year. It extends
 * Parcelable, so every implementation can be written to a Parcel.
 */
package com.caldedex.android.daliandong.network.vo;

import android.os.Parcelable;

public interface PatrolItemTypeHolder extends Parcelable
{
	String getTitle();

	boolean isSelected();

	String getItemLng();

	double getItemLngAsDouble();

	double getItemLatAsDouble();

	String getItemLat();

	String getId();

	String getInspectorItemID();

	boolean isDay();

	boolean isWeek();

	boolean isMonth();

	boolean isSeason();

	boolean isHalfYear();

	boolean isYear();

	void setSelected(boolean selected);

	void setDay(boolean day);

	void setWeek(boolean week);

	void setMonth(boolean month);

	void setSeason(boolean season);

	void setHalfYear(boolean halfYear);

	void setYear(boolean year);
}
