/*
 * Reads and writes primitive values and strings in a byte array, least significant byte first,
 * using a shared KInt as the cursor. Each put or get starts at the cursor's current index and
 * stores the index just past the bytes it touched, so a writer and a reader must call the same
 * methods in the same order. No method checks bounds, so the caller must size the array; other
 * classes report their byte counts through getSize. Floats and doubles are stored as two 4-byte
 * integers rather than their IEEE bits, and strings as a 4-byte length followed by the encoded
 * bytes.
 */
package com.obnofen.internal.mapcore;

import java.io.UnsupportedEncodingException;

// **************************************************
// 接口提供了基本类型与byte[]直接的序列化和反序列化
// **************************************************
public class ByteUlit {
	/**
	 * Scale for the fractional half in putFloat and putDouble, which keeps four decimal digits:
	 * 3.14159 is stored as 3 and 1415.
	 */
	static int s_FACTO = 10000;
	/**
	 * Reads two bytes, low byte first. The compound shift narrows to short, so the high byte's top
	 * bit sets the sign before the value widens to int: bytes 34 12 give 0x1234, and FF FF give
	 * -1.
	 */
	public static int getShort2(byte []data, KInt pos)//读取int
	{
		int intVal = pos.IntVal();
		short x = (short)(data[intVal + 1] & 0xFF);
		x <<= 8;
		x |= ( (short)(data[intVal + 0] & 0xFF) );

		pos.PutVal(intVal + 2);
		return x;
	}	
	public static void putShort(byte []data, short a, KInt pos)
	{
		int intVal = pos.IntVal();
		data[intVal + 1] = (byte)(a >> 8);data[intVal + 0] = (byte)(a >> 0);

		pos.PutVal(intVal + 2);
	}	
	/**
	 * Writes eight bytes, least significant first, in the order getLong reads them back.
	 */
	public static void putLong(byte []data, long a, KInt pos)
	{
		int intVal = pos.IntVal();
		data[intVal + 7] = (byte)(a >> 56);data[intVal + 6] = (byte)(a >> 48);data[intVal + 5]=(byte)(a >> 40);data[intVal + 4]=(byte)(a >> 32);
		data[intVal + 3] = (byte)(a >> 24);data[intVal + 2] = (byte)(a >> 16);data[intVal + 1]=(byte)(a >> 8);data[intVal + 0]=(byte)(a >> 0);

		pos.PutVal(intVal + 8);
	}		
	public static long getLong(byte []data, KInt pos)
	{		
		int intVal = pos.IntVal();
		long x = 0;

		x = (long)(data[intVal + 7] & 0xFF);
		x <<= 8;
		x |= (long)(data[intVal + 6] & 0xFF);
		x <<= 8;
		x |= (long)(data[intVal + 5] & 0xFF);
		x <<= 8;
		x |=( (long)(data[intVal + 4] & 0xFF));		
		x <<= 8;
		x |= (long)(data[intVal + 3] & 0xFF);
		x <<= 8;
		x |= (long)(data[intVal + 2] & 0xFF);
		x <<= 8;
		x |=( (long)(data[intVal + 1] & 0xFF));
		x <<= 8;
		x |=( (long)(data[intVal + 0] & 0xFF));	

		pos.PutVal(intVal + 8);
		return x;
	}	
	/**
	 * Negative values are first raised by 2^32, so the four bytes written hold their
	 * two's-complement form: -1 becomes 4294967295 and is stored as FF FF FF FF.
	 */
	public static void putLong4(byte []data, long a,  KInt pos)
	{
		int intVal = pos.IntVal();
		long tmp = a;	
		if( tmp < 0 ) tmp += 4294967296L;
		data[intVal + 3] = (byte)(tmp >> 24);data[intVal + 2]=(byte)(tmp >> 16);data[intVal + 1] = (byte)(tmp >> 8);data[intVal + 0] = (byte)(tmp >> 0);		

		intVal += 4;
		pos.PutVal(intVal);
	}
	
	public static long getLong4(byte []data, KInt pos)
	{		
		int intVal = pos.IntVal();
		long a = (long)(data[intVal + 3] & 0xFF);
		a <<= 8;
		a |=( (long)(data[intVal + 2] & 0xFF));
		a <<= 8;
		a |=( (long)(data[intVal + 1] & 0xFF));
		a <<= 8;
		a |= (long)(data[intVal + 0] & 0xFF);
		// The bytes are first assembled as an unsigned value, then lowered by 2^32 from this
		// threshold up, which turns the stored FF FF FF FF (4294967295) back into -1.
		if( a >= 2147483647 )
			a -= 4294967296L;		

		intVal  += 4;
		pos.PutVal(intVal);
		return a;
	}	
	
	/**
	 * Writes the char's low byte first and its high byte second, the order getChar expects.
	 */
	public static void putChar(byte []data,char a, KInt pos){

		int tmp = a;
		int intVal = pos.IntVal();
      for(int i=0; i<2; i++) {
		
			data[intVal+i] = new Integer(tmp & 0x000000FF).byteValue();
         tmp = tmp>>8;
      }

		pos.PutVal(intVal + 2);
    }
	
	public static char getChar(byte []data, KInt pos)//读取char
	{			
		int tmp = 0;
		int intVal = pos.IntVal();
		
		// A byte that is not positive gets 256 added before the high byte is scaled by 256 and the
		// low byte added: for bytes 0x41 and 0x80, 0x80 (-128) becomes 128, times 256 gives 32768,
		// plus 65 gives 32833.
		if( data[intVal + 1] > 0){
			tmp = data[intVal + 1];
		}
		else {
			tmp = data[intVal + 1] + 256;
		}
      
      tmp = tmp * 256;
		
		tmp = tmp + (  ( data[intVal + 0] > 0)?  (data[intVal + 0]) : (data[intVal + 0] + 256) );
		char a = (char)tmp;

		pos.PutVal(intVal + 2);
		return a;
	}
	
	/**
	 * Splits the value into its integer part and its fractional part times s_FACTO, both truncated
	 * toward zero, and writes 8 bytes. For -1.5 it writes -1 and -5000, which getFloat adds back
	 * as -1 + (-0.5). Digits past the fourth decimal are lost.
	 */
	public static void putFloat(byte []data, float a, KInt pos)
	{
		int left = (int)a;
		int right = (int)((a-left)*s_FACTO);
		putLong4(data, left, pos);
		putLong4(data, right, pos);	
	}	
	
	/**
	 * Reads the two integers in the order putFloat wrote them, then divides the second by s_FACTO.
	 */
	public static float getFloat(byte []data,  KInt pos)
	{
		int left =(int)getLong4(data, pos);
		long right =getLong4(data,pos);
		
		return (float)left + (float)right/s_FACTO;
	}	
	
	/**
	 * Uses the same 8-byte layout as putFloat, so the integer part must fit in an int.
	 */
	public static void putDouble(byte []data, double a, KInt pos)
	{
		int left = (int)a;
		int right = (int)((a-left)*s_FACTO);
		putLong4(data, left, pos);
		putLong4(data, right, pos);	
	}	
	
	public static double getDouble(byte []data,  KInt pos)
	{
		int left =(int)getLong4(data, pos);
		long right =getLong4(data,pos);
		
		return (double)left + (double)right/s_FACTO;
	}	
		
	/**
	 * Any nonzero byte reads as true, and the cursor moves by one byte either way.
	 */
	public static boolean getboolean(byte []data, KInt pos)
	{		
		int intVal = pos.IntVal();

		if( data[intVal] == 0 ){
			pos.PutVal(intVal + 1);
			return false;
		}
		
		pos.PutVal(intVal + 1);
		return true;
	}
	
	public static void putboolean(byte []data, boolean a, KInt pos)
	{		
		int intVal = pos.IntVal();
		data[intVal] = (byte) ( a ? 1 : 0 );
		pos.PutVal(intVal + 1);
	}
	
	/**
	 * Writes a 4-byte count of UTF-8 bytes followed by the bytes themselves, so "abc" takes 7
	 * bytes. If encoding throws, nothing is written and the cursor stays where it was.
	 */
	public static void SerializeString(byte []data, String Strval, KInt pos)
    {
		byte[] src = null;
		try {
			src = Strval.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		if( null != src ){
			int len = src.length;
			putLong4(data, len, pos);

			int intval = pos.IntVal();		
			System.arraycopy(src, 0, data, intval, len);
			pos.PutVal(intval + len);		
		}
    }
	
	/**
	 * Reverses SerializeString: it reads the length, copies that many bytes and moves the cursor
	 * past them before decoding. If decoding throws, it returns the empty string, but the cursor
	 * has still moved.
	 */
	public static String DerializeString(byte []data, KInt pos)
    {
		int len = (int)getLong4(data, pos);
		
		int intval = pos.IntVal();
		byte tmp[] = new byte[len];
		System.arraycopy(data, intval, tmp , 0, len);
		pos.PutVal(intval + len);

		String r = "";
		try {
			r = new String(tmp,"UTF-8");
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		
		return r;
    }
	
	/**
	 * Reads the same length-prefixed layout but decodes the bytes as GBK instead of UTF-8.
	 */
	public static String DerializeGBKString(byte []data, KInt pos)
    {
		int len = (int)getLong4(data, pos);
		
		int intval = pos.IntVal();
		byte tmp[] = new byte[len];
		System.arraycopy(data, intval, tmp , 0, len);
		pos.PutVal(intval + len);

		String r = "";
		try {
			r = new String(tmp,"GBK");
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}
		
		return r;
    }
}
