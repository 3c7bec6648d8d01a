/*
 * Holds one sub-link event parsed from 12 bytes: start offset, length, speed limit and mapped
 * event type.
 */
package com.obnofen.internal.services.rtic;

public class RTICPlus
{
	int m_startMeter;			// 事件起始点到Link起点距离
	int m_endMeter;				// 事件长度
	short m_speed;				// 事件限速
	byte m_event;				// 事件类型
	
	
	RTICPlus(int nStart, int nEnd, short nSpeed, byte nEvent)
	{
		m_startMeter = nStart;
		m_endMeter = nEnd;
		m_speed = nSpeed;
		m_event = nEvent;
	}
}
