/*
 * Mutable float holder whose value a callee can change in place.
 */
package com.obnofen.internal.mapcore;

public class KFloat{
	private float value;
	public KFloat(float value){
		this.value = value;
	}
	
	public float FloatVal(){
		return this.value;
	}
	public  void PutVal(float value){
		this.value = value;
	}
}
