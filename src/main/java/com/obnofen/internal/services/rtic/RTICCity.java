/*
 * Parses one city's traffic reply from a byte buffer and re-encodes it in a compact fixed-width
 * layout. LoadFromByte reads the length-prefixed status, message and date-time strings. It then
 * reads groups of link ids, where each group shares one speed, one event and one list of sub-link
 * events, and merges runs of consecutive ids into single RTICLink entries in m_lst_link. Size and
 * WriteToBuf then emit a 16-byte header plus 8 bytes per merged link, so Size must be called after
 * loading.
 */
package com.obnofen.internal.services.rtic;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RTICCity {
	List<RTICLink> m_lst_link;
	String m_strCity;
	String m_strDateTime;
	int m_date;
	int m_time;
	
	public RTICCity(){
		m_lst_link = new ArrayList<RTICLink>();
		m_strCity = "";
		m_strDateTime = "";
	}
	
	
	public String GetDateTime(){
		return m_strDateTime;
	}
	public int GetDate(){
		return m_date;
	}
	public int GetTime(){
		return m_time;
	}
	public String GetCity(){
		return m_strCity;
	}
	
	/**
	 * Four header ints plus 8 bytes per merged link; for example, 3 links give 16 + 24 = 40 bytes.
	 */
	public int Size(){
		return 4*4+m_lst_link.size()*RTICLink.Size();
	}
	
	/**
	 * Writes the city code, date, time and link count as big-endian ints, then each link, and
	 * returns the bytes written. m_strCity must parse as an int, and data must hold Size() bytes
	 * from index.
	 */
	public int WriteToBuf( byte[] data, int index ){
		int m_start_index = index;
		if( m_lst_link == null ){
			return 0;
		}
		
		// write header
		ByteHelper.intToByteArray(Integer.parseInt(m_strCity), data, index);
		index = index + 4;
		
		ByteHelper.intToByteArray(m_date, data, index);
		index = index + 4;
		
		ByteHelper.intToByteArray(m_time, data, index);
		index = index + 4;
		
		int count = m_lst_link.size();
		ByteHelper.intToByteArray( count, data, index);
		index = index + 4;
		
		// write every link detail
		for( int i=0; i<count; i++ ){
			index = index + m_lst_link.get(i).WriteToBuf(data, index);
		}
		
		return index - m_start_index;
	}
	
	/**
	 * Returns 0 when links were parsed, 1 when the server rejected the city code, 2 when it
	 * reports no change, 3 when the reply is ok but ends after the message, and 255 for any other
	 * status or truncated data.
	 */
	public int LoadFromByte( byte[] data, String strCity ){
		int index = 0;
		
		m_strCity = strCity;
		// get status
		if( !hasString(data, index) ){
			return 255;
		}
		String strStatus = ByteHelper.byteArray2String(data, index);
		index = index + 4 + strStatus.length();
		
		// get message
		if( !hasString(data, index) ){
			return 255;
		}
		String strMessage = ByteHelper.byteArray2String(data, index);
		index = index + 4 + strMessage.length();
		
		Log.i("RTIC", "RTICCity.LoadFromByte city="+strCity+"|status="+strStatus+"|ms="+strMessage);
		
		// check status and message
		if( strStatus.compareToIgnoreCase("ok" ) != 0 ){
			if( strMessage.compareToIgnoreCase("error_city_code") == 0){
				return 1;
			} else {
				return 255;
			}
		}
		
		if( strMessage.compareToIgnoreCase("tmc_data no change")==0 ){
			return 2;
		}
		
		// The reply ended right after the message, so it has no date-time or link data.
		if( index == data.length ){
			return 3;
		}
		
		// get date time 
		if( !hasString(data, index) ){
			return 255;
		}
		m_strDateTime = ByteHelper.byteArray2String(data, index);
		index = index + m_strDateTime.length() + 4;
		// The first 8 characters become m_date and the rest m_time; a shorter string leaves both
		// at 0.
		if (m_strDateTime != null && m_strDateTime.length() > 8) {
			m_time = Integer.parseInt(m_strDateTime.substring(8));
			m_date = Integer.parseInt(m_strDateTime.substring(0, 8));
		}

		Log.i("RTIC", "date="+m_date+ "|Time="+ m_time);
		
		// group size
		if( !hasBytes(data, index, 2) ){
			return 255;
		}
		short nGroup = ByteHelper.byteArray2Short(data, index );
		index = index + 2;
		
		// parse group
		for( short i=0; i<nGroup; i++ ){
			
			// get link count
			if( !hasBytes(data, index, 2) ){
				return 255;
			}
			short nLinkCount = ByteHelper.byteArray2Short(data, index);
			index = index + 2;
			// Each group needs 4 bytes per link id plus 8 fixed bytes: speed 2, two confidence
			// bytes, event 2 and plus count 2.
			if( nLinkCount < 0 || !hasBytes(data, index, nLinkCount * 4 + 8) ){
				return 255;
			}
			
			// get link list
			int[] arrLinks = new int[nLinkCount];
			for( short j=0; j<nLinkCount; j++ ){
				int nLinkID = ByteHelper.byteArray2Int(data, index);
				// Ids are re-encoded with the direction in the low bit, so -5 becomes 11 and 5
				// becomes 10; after sorting, entries run by id and then by direction.
				if( nLinkID < 0 ){
					nLinkID = Math.abs(nLinkID);
					nLinkID = (nLinkID<<1) + 1;
				} else {
					nLinkID = nLinkID<<1;
				}
				arrLinks[j] = nLinkID;
				index = index + 4;
			}
			
			Arrays.sort(arrLinks);
			
			// get speed
			short nSpeed = ByteHelper.byteArray2Short(data, index );
			index = index +2;
			
			// ignore confidence1 and confidence2
			byte confidence1 = ByteHelper.byteArray2Byte(data, index);
			index = index + 1;
			byte confidence2 = ByteHelper.byteArray2Byte(data, index);
			index = index + 1;
			
			// get event id ,only one
			short nEventID = ByteHelper.byteArray2Short(data, index);
			index = index + 2;
			byte nStatus = ConvertEventID(nEventID);
			
			// get plus count
			short nPlusCount = ByteHelper.byteArray2Short(data, index);
			index = index + 2;
			// Each plus entry takes 12 bytes: start 4, end 4, speed 2, event 2.
			if( nPlusCount < 0 || !hasBytes(data, index, nPlusCount * 12) ){
				return 255;
			}
			List<RTICPlus> lstPlus = new ArrayList<RTICPlus>(nPlusCount);
			for( short k=0; k<nPlusCount; k++ ){
				int nStart = ByteHelper.byteArray2Int(data, index);
				index = index + 4;
				int nEnd = ByteHelper.byteArray2Int(data, index);
				index = index + 4;
				short sSpeed = ByteHelper.byteArray2Short(data, index);
				index = index + 2;
				short pEventID = ByteHelper.byteArray2Short(data, index);
				index = index + 2;
				RTICPlus plus = new RTICPlus(nStart, nEnd, sSpeed, ConvertEventID(pEventID));
				lstPlus.add(plus);
			}
			
			// fill link
			RTICLink lastLink = null;
			// Merges runs of consecutive ids with the same direction. Encoded 10, 12, 14 decode to
			// ids 5, 6, 7 and become one link with id 5 and m_diffID 2, while a change of
			// direction starts a new link. Every link in the group shares the same plus list,
			// speed and status.
			for( short m=0; m<nLinkCount; m++ ){
				int nLinkID = arrLinks[m];
				nLinkID = nLinkID>>1;
				byte nDir = (byte) (arrLinks[m]&0x01);
				if( lastLink == null ) {
					lastLink = 
							new RTICLink(nLinkID, (byte)0, nDir, nStatus, (byte)nSpeed);
					lastLink.m_lst_plus = lstPlus;
					m_lst_link.add(lastLink);
				} else {
					if( lastLink.m_lnkID + lastLink.m_diffID + 1 == nLinkID
							&& lastLink.m_dir == nDir ){
						lastLink.m_diffID++;
					} else {
						lastLink = 
								new RTICLink(nLinkID, (byte)0, nDir, nStatus, (byte)nSpeed);
						lastLink.m_lst_plus = lstPlus;
						m_lst_link.add(lastLink);
					}
				}
			}	
			
		}
		
		if( m_lst_link != null ){
			// Orders the merged links from all groups by id, then by direction.
			Collections.sort(m_lst_link, 
				new Comparator<RTICLink>() {
					public int compare(RTICLink arg0, RTICLink arg1) {
						return arg0.m_lnkID == arg1.m_lnkID ?  
								(arg0.m_dir - arg1.m_dir) : (arg0.m_lnkID - arg1.m_lnkID);
					}
				});
		}
		
		return 0;
	}
	
	/**
	 * Compares against data.length - count instead of computing index + count. With a length of 10
	 * and an index of 8, a count of 2 passes and a count of 3 fails.
	 */
	private static boolean hasBytes( byte[] data, int index, int count ) {
		return index >= 0 && count >= 0 && index <= data.length - count;
	}
	
	/**
	 * A string is a 4-byte big-endian length followed by that many bytes; a negative length fails
	 * the count check.
	 */
	private static boolean hasString( byte[] data, int index ) {
		return hasBytes(data, index, 4)
				&& hasBytes(data, index + 4, ByteHelper.byteArray2Int(data, index));
	}
	
	/**
	 * Any event code outside the three listed gives LJS_UNKNOWN.
	 */
	byte ConvertEventID( short eventID ) {
		switch( eventID ){
		case 0x7A:	// 拥堵
			return RTICLink.LJS_JAM;
		case 0x73:	// 缓行
			return RTICLink.LJS_SLOW;
		case 0x65:	// 畅通
			return RTICLink.LJS_FAST;
		default:
			return RTICLink.LJS_UNKNOWN;
		}
	}	
}
