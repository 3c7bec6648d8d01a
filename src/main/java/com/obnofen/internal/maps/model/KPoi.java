/*
 * Map feature record with a name, a KLatLng position and a string id. It converts to and from the
 * public Poi type.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.Poi;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description:
 * KPoi 主要是地图要素的数据类。
 *
 */

public class KPoi 
{
	/**
	 * Constructors that receive no id take one from this counter, which counts down and gives
	 * "-1", "-2" and so on.
	 */
	private static final AtomicInteger poiIdAssigner = new AtomicInteger();
	private KLatLng coordinate;
	private String name;
	public String poiid;
	
	
	
	public KPoi(KPoi poi)
	{
		this(poi.name,poi.coordinate,poi.poiid);
	}
	public KPoi(String name,KLatLng coordinate,String poiid)
	{
		this.name=name;
		// The coordinate is copied here. SetCoordnate, by contrast, stores the reference it is
		// given.
		this.coordinate=new KLatLng(coordinate);
		this.poiid=poiid;
		
	}
	
	public KPoi(KLatLng coordinate,String name)
	{
		this.coordinate=new KLatLng(coordinate);
		this.name=name;
		this.poiid= Integer.valueOf(poiIdAssigner.decrementAndGet()).toString();
	}
	public KPoi() 
	{
	    // Leaves the name and coordinate null, so SetCoordnate must be called before toPoi.
	    this.poiid = Integer.valueOf(poiIdAssigner.decrementAndGet()).toString();
    }
	
	/**
	 * 返回要素的位置属性
	 */
	public KLatLng getCoordinate()
	{
		return coordinate;
	}
	/**
	 * 返回要素的文本属性。
	 */
	public String getName()
	{
		return name;
	}
	/**
	 * 设置要素的位置属性。
	 * @param coordinate  要素的位置坐标。
	 */
	public void SetCoordnate(KLatLng coordinate)
	{
	    this.coordinate = coordinate;
	}
	/**
	 * 设置要素的文本值。
	 * @param name   要素的文本。
	 */
	public void SetName(String name)
	{
	    this.name = name;
	}
	
	/**
	 * 将KPoi对象转换为Poi对象
	 * @return 返回Poi对象。
	 */
	public Poi toPoi()
	{
	    return new Poi(this.name, this.coordinate.toLatLng(), this.poiid);
	}
	/**
	 * 将Poi对象转换为KPoi对象
	 * @param provider 源Poi对象。
	 */
	public KPoi(Poi provider)
	{
		this(provider.name, new KLatLng(provider.coordinate.latitude,provider.coordinate.longitude) ,provider.poiid);
	}
}
