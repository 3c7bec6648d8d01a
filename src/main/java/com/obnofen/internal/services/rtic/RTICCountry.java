/*
 * Collects parsed cities and serializes them into one buffer: a 12-byte header holding the given
 * version, ByteHelper.C_VERSION and the city count, followed by each city's own block.
 */
package com.obnofen.internal.services.rtic;

import java.util.ArrayList;
import java.util.List;

public class RTICCountry {

	List<RTICCity> m_lst_city;

	RTICCountry() {
		m_lst_city = new ArrayList<RTICCity>();
	}

	void AddCity(RTICCity city) {
		m_lst_city.add(city);
	}

	/**
	 * 12 header bytes plus each city's Size(), so the buffer in toByteArray exactly fits every
	 * WriteToBuf call.
	 */
	public int Size() {
		int nTotal = 12;
		for (int i = 0; i < m_lst_city.size(); i++) {
			nTotal += m_lst_city.get(i).Size();
		}

		return nTotal;
	}

	public byte[] toByteArray(int nVersion) {
		if (m_lst_city == null) {
			return null;
		}

		byte[] data = new byte[Size()];

		int version = nVersion;

		ByteHelper.intToByteArray(version, data, 0);

		int import_time = ByteHelper.C_VERSION;

		ByteHelper.intToByteArray(import_time, data, 4);

		int nSize = m_lst_city.size();
		ByteHelper.intToByteArray(nSize, data, 8);

		int index = 12;
		for (int i = 0; i < nSize; i++) {
			index = index + m_lst_city.get(i).WriteToBuf(data, index);
		}
		return data;
	}

}
