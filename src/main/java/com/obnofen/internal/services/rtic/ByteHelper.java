package com.obnofen.internal.services.rtic;

public class ByteHelper {
	public static final int C_VERSION = 20160127; 
	/**
	 * 类别： 转换技术
	 * 功能： 以BYTE方式从BYTE数组中读取一个BYTE
	 * 参数： 参数1：BYTE数组，参数2：要读取的BYTE下标位置
	 * 返回： 返回读取的BYTE 
	 */
	public static byte byteArray2Byte(byte[] data, int index) {
		int i = data[index];		
		return (byte) i;
	}
	
	/**
	 * 类别： 转换技术
	 * 功能： 以SHORT方式从BYTE数组中读取一个SHORT
	 * 参数： 参数1：BYTE数组，参数2：要读取的BYTE下标位置
	 * 返回： 返回读取的SHORT数值
	 */
	public static short byteArray2Short(byte[] data, int index) {
		// Big-endian: the byte at index is the high byte. Example: {0x01, 0x02} reads as 0x0102 =
		// 258. A high byte of 0x80 or above gives a negative short.
		int i = ((data[index + 1] & 0xff) | (data[index + 0] << 8 & 0xff00));		
		return (short) i;
	}
	
	/**
	 * 类别： 转换技术
	 * 功能： 以INT方式从BYTE数组中读取一个INT
	 * 参数： 参数1：BYTE数组，参数2：要读取的BYTE下标位置
	 * 返回： 返回读取的INT数值
	 */
	public static int byteArray2Int(byte[] data, int index) {
		// Big-endian, four bytes from index, so index+3 must be inside data. The masks keep sign
		// extension of each byte from spilling into the higher bytes.
		int i = (data[index + 3] & 0xff) | (data[index + 2] << 8 & 0xff00)
				| (data[index + 1] << 16 & 0xff0000) | (data[index + 0] << 24 & 0xff000000);
		return i;
	}
	
	/**
	 * 类别： 转换技术
	 * 功能： 以String方式从BYTE数组中读取一个String
	 * 参数： 参数1：BYTE数组，参数2：要读取的BYTE下标位置
	 * 返回： 返回读取的String数值
	 */
	public static String byteArray2String(byte[] data, int index) {
		// Length-prefixed string: a 4-byte big-endian byte count, then that many bytes decoded
		// with the platform default charset.
		int uiSize = byteArray2Int(data, index);
		return new String(data,index+4,uiSize);
	}
	
	/**
	 * 类别： 转换技术
	 * 功能： 将SHORT转换为一个BYTE数组
	 * 参数： 参数1：当前数值，参数2：BYTE数组
	 * 返回： 返回读取的BYTE数组的指针
	 */
	public static byte[] shortToByteArray(short nValue, byte[] data, int index) {
		int nShortSize = 2;	
		for (int i = 0; i < nShortSize; i++) {
			int offset = i * 8;
			// Writes the low byte last, so data[index] gets the high byte. Example: 0x0102 becomes
			// {0x01, 0x02}.
			data[index - i + nShortSize - 1] = (byte) ((nValue >>> offset) & 0xff);
		}
		return data;
	}
	
	/**
	 * 类别： 转换技术
	 * 功能： 将INT转换为一个BYTE数组
	 * 参数： 参数1：当前数值，参数2：BYTE数组
	 * 返回： 返回读取的BYTE数组的指针
	 */
	public static byte[] intToByteArray(int nValue, byte[] data, int index) {
		int nIntSize = 4;
		for (int i = 0; i < nIntSize; i++) {
			int offset = i * 8;
			data[index - i + nIntSize - 1] = (byte) ((nValue >>> offset) & 0xff);
		}
		return data;
	}
	
	/**
	 * 类别： 转换技术
	 * 功能： 将String转换为一个BYTE数组
	 * 参数： 参数1：当前数值，参数2：BYTE数组
	 * 返回： 返回读取的BYTE数组的指针
	 */	
	public static byte[] StringToByteArray(String content, byte[] data, int index) {
			// Uses the platform default charset, the same one byteArray2String decodes with. The
			// 4-byte prefix counts bytes, not chars.
			byte[] cb = content.getBytes();
			intToByteArray(cb.length,data,index);
			System.arraycopy(cb, 0, data, index+4, cb.length);
			return data;			
	}
	/**
	 * 类别： 转换技术
	 * 功能： 将int类型的版本号转换成string类型
	 * 参数： 参数1：int类型版本号
	 * 返回:  返回字符串类型的版本号
	 */	
	public static String getVersionByInt(int version) {
		// Example: 20160127 is 0x0133_9E1F, so the high 16 bits give 307 and the low 16 bits give
		// 40479, and the result is "307.40479".
		byte[] c_version = ByteHelper.intToByteArray(version , new byte[4], 0);//将int类型的版本号转成byte数据
		byte[] version_byte = new byte[4];
		byte[] version_byte2 = new byte[4];
		version_byte[2] = c_version[0];
		version_byte[3] = c_version[1];
		version_byte2[2] = c_version[2];
		version_byte2[3] = c_version[3];
		int ver1 = ByteHelper.byteArray2Int(version_byte, 0);
		int ver2 = ByteHelper.byteArray2Int(version_byte2, 0);
		String strVersion1 = Integer.toString(ver1);
		String strVersion2 = Integer.toString(ver2);
		return new String(strVersion1 + "."+ strVersion2);
	}
	
}
