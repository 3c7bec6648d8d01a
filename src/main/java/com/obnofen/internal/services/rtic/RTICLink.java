package com.obnofen.internal.services.rtic;

import java.util.List;

public class RTICLink {
	static public byte LJS_UNKNOWN = 0;
	static public byte LJS_FAST = 1;	// 畅通
	static public byte LJS_SLOW = 2;	// 缓行
	static public byte LJS_JAM = 3;	// 拥堵 
	
	int m_lnkID;
	byte m_diffID;		// number of consecutive link ids following m_lnkID
	byte m_dir;         // lowest bit is Link Direction; plus count is added above it when written
	byte m_jamStatus;   // traffic status (LJS_*)
	byte m_speed;       // Link speed

	List<RTICPlus> m_lst_plus;
	
	
	public RTICLink() {
		
	}
	
	public RTICLink(int m_lnkID, byte m_diffID, byte m_dir, byte m_jamStatus,
			byte m_speed) {
		this.m_lnkID = m_lnkID;
		this.m_diffID = m_diffID;
		this.m_dir = m_dir;
		this.m_jamStatus = m_jamStatus;
		this.m_speed = m_speed;
	}
	
	public int WriteToBuf( byte[] data, int index ){
		int m_start_index = index;
		
		// write link id
		ByteHelper.intToByteArray(m_lnkID, data, index);
		index = index + 4;
		
		// write diff id
		data[index] = m_diffID;
		index++;
		
		// write dir
		byte _dir = m_dir;
		if( m_lst_plus != null ){
			// Plus count goes in bits 1 and up, with direction in bit 0. More than 127 plus
			// entries overflow the byte.
			_dir += m_lst_plus.size()<<1;
		}
		data[index] = _dir;
		index++;
		
		// write event type
		data[index] = m_jamStatus;
		index++;
		
		// write event speed
		data[index] = m_speed;
		index++;
		
		return index - m_start_index;
	}
	
	public static int Size(){
		// Four bytes of id plus four single-byte fields. This must match WriteToBuf.
		return 4+4;
	}
}
