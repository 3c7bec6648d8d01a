/*
 * Holds one page of items shaped like a paged listing: PatrolItemBean wraps a Pager, and the Pager
 * carries paging values and footers as strings, the filter Criterion pairs and a list of Result
 * items. Result is the only type here with behaviour. It implements PatrolItemTypeHolder and
 * Parcelable, so a single item can be passed between Android components. Next to the item's twelve
 * string fields it keeps client-side state: a selection flag, a selection timestamp and six
 * boolean flags from day to year. The six flags are parceled and take part in equals and hashCode,
 * while the selection state does neither.
 */
package com.caldedex.android.daliandong.network.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class PatrolItemBean
{
    private Pager pager;
    /**
     * Stored as raw text, like every other paging value in this file; nothing here turns it into a
     * boolean.
     */
    private String isFirstPager;

    public Pager getPager ()
    {
        return pager;
    }

    public void setPager (Pager pager)
    {
        this.pager = pager;
    }

    public String getIsFirstPager ()
    {
        return isFirstPager;
    }

    public void setIsFirstPager (String isFirstPager)
    {
        this.isFirstPager = isFirstPager;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [pager = "+pager+", isFirstPager = "+isFirstPager+"]";
    }
    /**
     * Paging envelope for one page: raw counters, position markers, footers, the filters that were
     * applied and the items themselves.
     */
    public static class Pager
    {
	    /**
	     * Filter pairs that describe the query; the array is stored and returned as the same
	     * reference, and it stays null unless set.
	     */
	    private Criterion[] criterion;
	    public Criterion[] getCriterion ()
        {
            return criterion;
        }

        public void setCriterion (Criterion[] criterion)
        {
            this.criterion = criterion;
        }

        /**
         * All paging values are kept as unparsed strings with no checks, so callers must convert
         * counts and offsets themselves and handle null or non-numeric text.
         */
        private String pagerCount;

        private String count;

        private String start;

        private String lastPager;

        private String sort;

        private String totalCount;

        private String shopPagerFooter;

        /**
         * The page's items. The getter and setter pass the same list reference, so changes made to
         * the returned list change this Pager; it stays null until set.
         */
        private List<Result> result;

        private String lastPagerStart;

        private String search;

        private String pagerFooter;

        private String guid;

        private Alias alias;

        private String currentPager;

        private String firstPager;

        public String getPagerCount ()
        {
            return pagerCount;
        }

        public void setPagerCount (String pagerCount)
        {
            this.pagerCount = pagerCount;
        }

        public String getCount ()
        {
            return count;
        }

        public void setCount (String count)
        {
            this.count = count;
        }

        public String getStart ()
        {
            return start;
        }

        public void setStart (String start)
        {
            this.start = start;
        }

        public String getLastPager ()
        {
            return lastPager;
        }

        public void setLastPager (String lastPager)
        {
            this.lastPager = lastPager;
        }

        public String getSort ()
        {
            return sort;
        }

        public void setSort (String sort)
        {
            this.sort = sort;
        }

        public String getTotalCount ()
        {
            return totalCount;
        }

        public void setTotalCount (String totalCount)
        {
            this.totalCount = totalCount;
        }

        public String getShopPagerFooter ()
        {
            return shopPagerFooter;
        }

        public void setShopPagerFooter (String shopPagerFooter)
        {
            this.shopPagerFooter = shopPagerFooter;
        }

        public List<Result> getResult ()
        {
            return result;
        }

        public void setResult (List<Result> result)
        {
            this.result = result;
        }

        public String getLastPagerStart ()
        {
            return lastPagerStart;
        }

        public void setLastPagerStart (String lastPagerStart)
        {
            this.lastPagerStart = lastPagerStart;
        }

        public String getSearch ()
        {
            return search;
        }

        public void setSearch (String search)
        {
            this.search = search;
        }

        public String getPagerFooter ()
        {
            return pagerFooter;
        }

        public void setPagerFooter (String pagerFooter)
        {
            this.pagerFooter = pagerFooter;
        }

        public String getGuid ()
        {
            return guid;
        }

        public void setGuid (String guid)
        {
            this.guid = guid;
        }

        public Alias getAlias ()
        {
            return alias;
        }

        public void setAlias (Alias alias)
        {
            this.alias = alias;
        }

        public String getCurrentPager ()
        {
            return currentPager;
        }

        public void setCurrentPager (String currentPager)
        {
            this.currentPager = currentPager;
        }

        public String getFirstPager ()
        {
            return firstPager;
        }

        public void setFirstPager (String firstPager)
        {
            this.firstPager = firstPager;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [criterion = "+criterion+", pagerCount = "+pagerCount+", count = "+count+", start = "+start+", lastPager = "+lastPager+", sort = "+sort+", totalCount = "+totalCount+", shopPagerFooter = "+shopPagerFooter+", result = "+result+", lastPagerStart = "+lastPagerStart+", search = "+search+", pagerFooter = "+pagerFooter+", guid = "+guid+", alias = "+alias+", currentPager = "+currentPager+", firstPager = "+firstPager+"]";
        }
        /**
         * Declares no members, so an instance carries no data.
         */
        public static class Alias
        {
        }

        /**
         * One filter pair that links a property name to a value, both kept as plain strings.
         */
        public static class Criterion
        {
	        private String propertyName;

	        private String value;

            public String getPropertyName ()
            {
                return propertyName;
            }

            public void setPropertyName (String propertyName)
            {
                this.propertyName = propertyName;
            }

            public String getValue ()
            {
                return value;
            }

            public void setValue (String value)
            {
                this.value = value;
            }

            @Override
            public String toString()
            {
                return "ClassPojo [propertyName = "+propertyName+", value = "+value+"]";
            }
        }

        /**
         * One item on the page, usable wherever a PatrolItemTypeHolder or a Parcelable is
         * expected.
         */
        public static class Result implements Parcelable,PatrolItemTypeHolder
        {
	        private String itemLng;
        	/**
        	 * Public selection flag that setSelected also writes. The public constructor sets it
        	 * false, and the Parcel constructor leaves it at the default false because it is never
        	 * written to the parcel, so a parceled copy always arrives unselected.
        	 */
        	public boolean isSelected;

            @Override
            public String getItemLng ()
            {
                return itemLng;
            }

            @Override
            public boolean isSelected()
            {
                return isSelected;
            }

            public void setItemLng (String itemLng)
            {
                this.itemLng = itemLng;
            }

            public String getInspectoritemname ()
            {
                return inspectoritemname;
            }

            public void setInspectoritemname (String inspectoritemname)
            {
                this.inspectoritemname = inspectoritemname;
            }

            public String getModifyUser ()
            {
                return modifyUser;
            }

            public void setModifyUser (String modifyUser)
            {
                this.modifyUser = modifyUser;
            }

            public String getModifyTime ()
            {
                return modifyTime;
            }

            public void setModifyTime (String modifyTime)
            {
                this.modifyTime = modifyTime;
            }

            public String getCreateTime ()
            {
                return createTime;
            }

            public void setCreateTime (String createTime)
            {
                this.createTime = createTime;
            }

            @Override
            public String getInspectorItemID ()
            {
                return inspectorItemID;
            }

            public void setInspectorItemID (String inspectorItemID)
            {
                this.inspectorItemID = inspectorItemID;
            }

            public String getCreateUser ()
            {
                return createUser;
            }

            public void setCreateUser (String createUser)
            {
                this.createUser = createUser;
            }

            @Override
            public String getId ()
            {
                return id;
            }

            public void setId (String id)
            {
                this.id = id;
            }

            public String getDelFlag ()
            {
                return delFlag;
            }

            public void setDelFlag (String delFlag)
            {
                this.delFlag = delFlag;
            }

            public String getSearchCycle ()
            {
                return searchCycle;
            }

            public void setSearchCycle (String searchCycle)
            {
                this.searchCycle = searchCycle;
            }

            public String getUserId ()
            {
                return userId;
            }

            public void setUserId (String userId)
            {
                this.userId = userId;
            }

            @Override
            public String getItemLat ()
            {
                return itemLat;
            }

	        /**
	         * Parses the stored latitude text on each call. Any exception falls through to 0: a
	         * null value (NullPointerException) or text such as "n/a" (NumberFormatException) both
	         * return 0.0, while "38.91" returns 38.91.
	         */
	        @Override
	        public double getItemLatAsDouble()
	        {
		        try
		        {
			        return Double.valueOf(itemLat);
		        }catch (Exception e)
		        {
		        }
		        return 0d;
	        }

	        /**
	         * Same parse-or-zero rule as the latitude version, applied to itemLng: null or
	         * non-numeric text gives 0.0.
	         */
	        @Override
	        public double getItemLngAsDouble()
	        {
		        try
		        {
			        return Double.valueOf(itemLng);
		        }catch (Exception e)
		        {
		        }
		        return 0d;
	        }

            public void setItemLat (String itemLat)
            {
                this.itemLat = itemLat;
            }

	        /**
	         * Six independent boolean flags, with no rule that only one may be true. They are
	         * written to the parcel as one byte each and they take part in equals and hashCode.
	         */
	        private boolean day,week,month,season,halfYear,year;

            @Override
            public boolean isDay()
            {
                return day;
            }

            @Override
            public boolean isWeek()
            {
                return week;
            }

            @Override
            public boolean isMonth()
            {
                return month;
            }

            @Override
            public boolean isSeason()
            {
                return season;
            }

            @Override
            public boolean isHalfYear()
            {
                return halfYear;
            }

            @Override
            public boolean isYear()
            {
                return year;
            }

            @Override
            public void setSelected(boolean selected)
            {
                isSelected = selected;
            }

            /**
             * Milliseconds value last stored by refreshSelectTime; 0 means it has never been
             * refreshed on this instance, and it is neither parceled nor compared.
             */
            private long selectTime;
            /**
             * Stores a timestamp and returns the value that was stored. Zero or a negative value
             * is replaced by the current time, so refreshSelectTime(0) stores and returns now,
             * while refreshSelectTime(1500) stores and returns 1500. It does not change the
             * selection flag.
             */
            public long refreshSelectTime(long time)
            {
	            if(time <= 0)
	            	time = System.currentTimeMillis();
	            selectTime = time;
	            return time;
            }

            /**
             * Returns 0 for an unselected item whatever was stored. For a selected item that was
             * never refreshed, it returns the current time on every call without storing it, so
             * two calls can give different values. Otherwise it returns the stored timestamp.
             */
            public long getSelectTime()
            {
                if(isSelected())
                {
                	if(selectTime == 0)
		                return System.currentTimeMillis();
                    return selectTime;
                }
                return 0;
            }

            @Override
            public void setDay(boolean day)
            {
                this.day = day;
            }

            @Override
            public void setWeek(boolean week)
            {
                this.week = week;
            }

            @Override
            public void setMonth(boolean month)
            {
                this.month = month;
            }

            @Override
            public void setSeason(boolean season)
            {
                this.season = season;
            }

            @Override
            public void setHalfYear(boolean halfYear)
            {
                this.halfYear = halfYear;
            }

            @Override
            public void setYear(boolean year)
            {
                this.year = year;
            }

            @Override
            public String toString()
            {
                // Lists only the twelve string fields; the six flags, the selection flag and
                // selectTime are left out.
                return "ClassPojo [itemLng = "+itemLng+", inspectoritemname = "+inspectoritemname+", modifyUser = "+modifyUser+", modifyTime = "+modifyTime+", createTime = "+createTime+", inspectorItemID = "+inspectorItemID+", createUser = "+createUser+", id = "+id+", delFlag = "+delFlag+", searchCycle = "+searchCycle+", userId = "+userId+", itemLat = "+itemLat+"]";
            }

	        private String inspectoritemname;

	        private String modifyUser;

	        private String modifyTime;

	        private String createTime;

	        private String inspectorItemID;

	        private String createUser;

	        private String id;

	        private String delFlag;

	        private String searchCycle;

	        private String userId;

	        private String itemLat;

	        /**
	         * Sets the selection flag explicitly; all string fields start null and all six flags
	         * start false.
	         */
	        public Result()
            {
            	isSelected = false;
            }

	        /**
	         * Uses the name unless TextUtils.isEmpty reports it null or empty, and otherwise falls
	         * back to inspectorItemID. With a name of "" and an ID of "A7" the title is "A7"; if
	         * both are null the result is null.
	         */
	        @Override
	        public String getTitle()
	        {
		        return !TextUtils.isEmpty(inspectoritemname)?inspectoritemname:inspectorItemID;
	        }

	        /**
	         * Zero tells Android that the parcel holds no file descriptors.
	         */
	        @Override
	        public int describeContents()
	        {
		        return 0;
	        }

	        /**
	         * Layout is six flag bytes (1 for true, 0 for false) followed by twelve strings in a
	         * fixed order. The Parcel constructor reads the same sequence, so adding, removing or
	         * reordering a field here must be mirrored there, or every later value lands in the
	         * wrong field.
	         */
	        @Override
	        public void writeToParcel(Parcel parcel, int i)
	        {
	        	parcel.writeByte(day?(byte)1:0);
	        	parcel.writeByte(week?(byte)1:0);
	        	parcel.writeByte(month?(byte)1:0);
	        	parcel.writeByte(season?(byte)1:0);
	        	parcel.writeByte(halfYear?(byte)1:0);
	        	parcel.writeByte(year?(byte) 1 : 0);
		        parcel.writeString(itemLng);
		        parcel.writeString(inspectoritemname);
		        parcel.writeString(modifyUser);
		        parcel.writeString(modifyTime);
		        parcel.writeString(createTime);
		        parcel.writeString(inspectorItemID);
		        parcel.writeString(createUser);
		        parcel.writeString(id);
		        parcel.writeString(delFlag);
		        parcel.writeString(searchCycle);
		        parcel.writeString(userId);
		        parcel.writeString(itemLat);
	        }

			/**
			 * Rebuilds an item from the layout written by writeToParcel: a flag byte reads as true
			 * when it is non-zero, and the strings come back in the same twelve-field order. The
			 * flags parameter of writeToParcel is not used.
			 */
			protected Result(Parcel in)
			{
				this.day = in.readByte()!=0;
				this.week = in.readByte()!=0;
				this.month = in.readByte()!=0;
				this.season = in.readByte()!=0;
				this.halfYear = in.readByte()!=0;
				this.year = in.readByte()!=0;
				this.itemLng = in.readString();
				this.inspectoritemname = in.readString();
				this.modifyUser = in.readString();
				this.modifyTime = in.readString();
				this.createTime = in.readString();
				this.inspectorItemID = in.readString();
				this.createUser = in.readString();
				this.id = in.readString();
				this.delFlag = in.readString();
				this.searchCycle = in.readString();
				this.userId = in.readString();
				this.itemLat = in.readString();
			}

            /**
             * Two items are equal when all six flags and all twelve strings match, with two nulls
             * counting as equal. The selection flag and selectTime are ignored, so selecting an
             * item never changes its equality or its hash.
             */
            @Override
            public boolean equals(Object o)
            {
                if (this == o)
                {
                    return true;
                }
                // Comparing with getClass means an instance of a subclass is never equal to a
                // plain Result, even when every field matches.
                if (o == null || getClass() != o.getClass())
                {
                    return false;
                }

                Result result = (Result) o;

                if (day != result.day)
                {
                    return false;
                }
                if (week != result.week)
                {
                    return false;
                }
                if (month != result.month)
                {
                    return false;
                }
                if (season != result.season)
                {
                    return false;
                }
                if (halfYear != result.halfYear)
                {
                    return false;
                }
                if (year != result.year)
                {
                    return false;
                }
                if (itemLng != null ? !itemLng.equals(result.itemLng) : result.itemLng != null)
                {
                    return false;
                }
                if (inspectoritemname != null ? !inspectoritemname.equals(result.inspectoritemname) : result.inspectoritemname != null)
                {
                    return false;
                }
                if (modifyUser != null ? !modifyUser.equals(result.modifyUser) : result.modifyUser != null)
                {
                    return false;
                }
                if (modifyTime != null ? !modifyTime.equals(result.modifyTime) : result.modifyTime != null)
                {
                    return false;
                }
                if (createTime != null ? !createTime.equals(result.createTime) : result.createTime != null)
                {
                    return false;
                }
                if (inspectorItemID != null ? !inspectorItemID.equals(result.inspectorItemID) : result.inspectorItemID != null)
                {
                    return false;
                }
                if (createUser != null ? !createUser.equals(result.createUser) : result.createUser != null)
                {
                    return false;
                }
                if (id != null ? !id.equals(result.id) : result.id != null)
                {
                    return false;
                }
                if (delFlag != null ? !delFlag.equals(result.delFlag) : result.delFlag != null)
                {
                    return false;
                }
                if (searchCycle != null ? !searchCycle.equals(result.searchCycle) : result.searchCycle != null)
                {
                    return false;
                }
                if (userId != null ? !userId.equals(result.userId) : result.userId != null)
                {
                    return false;
                }
                return itemLat != null ? itemLat.equals(result.itemLat) : result.itemLat == null;
            }

            /**
             * Folds the same eighteen fields that equals compares, multiplying by 31 at each step,
             * so equal items always hash alike. For example, day=true then week=true gives 1, then
             * 31*1+1=32 before the months step. Null strings add 0.
             */
            @Override
            public int hashCode()
            {
                int result = (day ? 1 : 0);
                result = 31 * result + (week ? 1 : 0);
                result = 31 * result + (month ? 1 : 0);
                result = 31 * result + (season ? 1 : 0);
                result = 31 * result + (halfYear ? 1 : 0);
                result = 31 * result + (year ? 1 : 0);
                result = 31 * result + (itemLng != null ? itemLng.hashCode() : 0);
                result = 31 * result + (inspectoritemname != null ? inspectoritemname.hashCode() : 0);
                result = 31 * result + (modifyUser != null ? modifyUser.hashCode() : 0);
                result = 31 * result + (modifyTime != null ? modifyTime.hashCode() : 0);
                result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
                result = 31 * result + (inspectorItemID != null ? inspectorItemID.hashCode() : 0);
                result = 31 * result + (createUser != null ? createUser.hashCode() : 0);
                result = 31 * result + (id != null ? id.hashCode() : 0);
                result = 31 * result + (delFlag != null ? delFlag.hashCode() : 0);
                result = 31 * result + (searchCycle != null ? searchCycle.hashCode() : 0);
                result = 31 * result + (userId != null ? userId.hashCode() : 0);
                result = 31 * result + (itemLat != null ? itemLat.hashCode() : 0);
                return result;
            }

            /**
             * Factory that Android uses to rebuild Result objects from a Parcel; newArray only
             * allocates an array of nulls of the requested size.
             */
            public static final Creator<Result> CREATOR = new Creator<Result>()
			{
				@Override
				public Result createFromParcel(Parcel in)
				{
					return new Result(in);
				}

				@Override
				public Result[] newArray(int size)
				{
					return new Result[size];
				}
			};
        }
    }
}
