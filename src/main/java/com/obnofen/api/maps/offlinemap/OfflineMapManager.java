/*
 * Keeps a static list of provinces, each with its cities, built from native MapJni data, and
 * mirrors download events onto it. DownloadInstance reports changes through the listener built in
 * init. Each report is posted as a Message to OmmHandler, which updates the matching province and
 * city entries and then calls the user's OfflineMapDownloadListener. The query methods scan that
 * cached list by numeric state. Loading the list from native code also pauses every object found
 * in state 1 or 3.
 */
package com.obnofen.api.maps.offlinemap;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obnofen.api.maps.MapException;
import com.obnofen.internal.mapcore.MapJni;
import com.obnofen.internal.mapcore.offlinemap.DownloadInstance;
import com.obnofen.internal.mapcore.offlinemap.WebServiceUtil;
import com.obnofen.internal.mapcore.offlinemap.entity.CityInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.ObjectInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.ProvinceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 提供离线数据操作函数和离线地图的基本信息
 *
 */
public class OfflineMapManager {
	/**
	 * Tag for the timing log written by remove.
	 */
	private static final String TAG = OfflineMapManager.class.getName();
	/**
	 * 更新
	 */
	private static final int ON_UPDATE = 13;
	/**
	 * 移除
	 */
	private static final int ON_REMOVE = 12;
	/**
	 * 下载中
	 */
	private static final int ON_DOWNLOAD = 11;
	/**
	 * 省数据
	 */
	private static List<OfflineMapProvince> mProvinces;

	private OfflineMapDownloadListener mListener;
	private Context mContext;
	/**
	 * Time of the last state-1 progress message that was posted, used to throttle those messages
	 * to one per second.
	 */
	private long downTime = 0;

	private OmmHandler mHandler;
	DownloadInstance.OnDownloadStatusChangedListener mDownloadStatusChangedListener = null;
	private DownloadInstance dInstance;

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param listener 监听器
	 */
	public OfflineMapManager(Context context,
			final OfflineMapDownloadListener listener) {
		// init must run first because it creates mDownloadStatusChangedListener, which the next
		// call hands to DownloadInstance.
		init(context, listener);
		dInstance = DownloadInstance.getInstance(
				context.getApplicationContext(),
				mDownloadStatusChangedListener);
		// The no-argument Handler binds to the constructing thread's Looper, so the listener
		// callbacks run on that thread.
		this.mHandler = new OmmHandler();
		// Fills the shared list if it is empty. This runs the native load, which also pauses
		// objects in states 1 and 3.
		getProvinceList();
	}

	/**
	 * 初始化
	 */
	private void init(Context context, final OfflineMapDownloadListener listener) {
		// In the constructor both fields start null, so the arguments are always taken here; the
		// context is stored as the application context.
		if (this.mListener == null)
			this.mListener = listener;
		if (this.mContext == null)
			this.mContext = context.getApplicationContext();
		// 设置监听器
		mDownloadStatusChangedListener = new DownloadInstance.OnDownloadStatusChangedListener() {

			@Override
			public void onRemove(ObjectInfo objectInfo) {
				Message msgRemove = Message.obtain();
				msgRemove.what = ON_REMOVE;
				msgRemove.getData().putParcelable("info",
						objectInfo);
				mHandler.sendMessage(msgRemove);
			}

			@Override
			public void onDownload(ObjectInfo objectInfo) {
				Message msgDownload = Message.obtain();
				msgDownload.what = ON_DOWNLOAD;
				msgDownload.getData().putParcelable("info",
						objectInfo);
				// 状态1的进度消息最多每秒发送一次
				if (objectInfo.getState() == 1) {
					// For example, a state-1 report arriving 400 ms after the last one sent is
					// dropped entirely, including its update to the cache. downTime advances only
					// when a message is actually sent.
					if (System.currentTimeMillis() - downTime >= 1000) {
						mHandler.sendMessage(msgDownload);
						downTime = System.currentTimeMillis();
					}
				} else {
					mHandler.sendMessage(msgDownload);
				}
			}

			@Override
			public void onUpdate(ObjectInfo objectInfo) {
				Message msgUpdate = Message.obtain();
				msgUpdate.what = ON_UPDATE;
				msgUpdate.getData().putParcelable("info",
						objectInfo);
				mHandler.sendMessage(msgUpdate);
			}

			@Override
			public void onVersionUpdate() {
				// Runs directly on the reporting thread instead of going through mHandler.
				updateProvinceList();
				
			}

			@Override
			public void onError(MapException e) {
			}
		};
	}
	/**
	 * 根据广播中数据，更新json数组中对象的状态
	 * @param tempInfo 下载中对象
	 */
	private void updateInfoByAdCode(ObjectInfo tempInfo) {
		// For a ProvinceInfo whose adcode equals a province's code, the province's state and
		// progress are set. The method returns there unless that code is 1000, which is the code
		// getProvinceListFromJni requires of the nationwide entry. For every info, cities with a
		// matching adcode are also updated and their province's state is recomputed. The break
		// leaves only the inner loop, so matches in later provinces are updated too.
		for (int i = 0; i < OfflineMapManager.mProvinces.size(); i++) {
			OfflineMapProvince datameta = mProvinces.get(i);
			if (tempInfo instanceof ProvinceInfo) {
				if (datameta.mCode == tempInfo.getAdCode()) {
					datameta.mState = tempInfo.getState();
					int progress = WebServiceUtil.getProportion(
							tempInfo.getDownloadsize(), tempInfo.getFilesize());
					datameta.mComplete = progress;
					if (datameta.mCode != 1000)
						return;
				}
			}
			List<OfflineMapCity> subList = mProvinces.get(i).getCityList();
			for (int j = 0; j < subList.size(); j++) {
				if (subList.get(j).mAdcode == tempInfo.getAdCode()) {
					subList.get(j).mState = tempInfo.getState();
					int progress = WebServiceUtil.getProportion(
							tempInfo.getDownloadsize(), tempInfo.getFilesize());
					subList.get(j).mComplete = progress;
					updateProvinceStatus(tempInfo, mProvinces.get(i));
					break;
				}
			}
		}
	}
	/**
	 * 更新省份状态
	 * @param obj 下载中对象
	 * @param meta 省数据
	 */
	private void updateProvinceStatus(ObjectInfo obj, OfflineMapProvince meta) {
		// Derives a province's state from one changed city. State 1 wins at once; otherwise the
		// city counts are checked in priority 1, 2, 3, 0, 6. Example: a city turns 6 while its
		// siblings are {6, 6, 0}, giving counts 1:0, 2:0, 3:0, 0:1, so the province becomes 0.
		// Other states leave the province state unchanged. Every path, including default, then
		// persists that state through MapJni.saveInfo.
		int state;
		HashMap<Integer, Integer> temp = new HashMap<Integer, Integer>();
		switch (obj.getState()) {
		case 0:
			if (meta.getState() != 0) {
				checkCityList(meta, temp);
				// checkCityList always puts keys 0, 1, 2, 3 and 6, so these lookups unbox real
				// counts.
				if (temp.get(1) > 0) {
					state = 1;
				} else if (temp.get(2) > 0) {
					state = 2;
				} else if (temp.get(3) > 0) {
					state = 3;
				} else {
					state = 0;
				}
				meta.mState = state;
			}
			break;
		case 3:
			if (meta.getState() != 3) {
				checkCityList(meta, temp);
				if (temp.get(1) > 0) {
					state = 1;
				} else if (temp.get(2) > 0) {
					state = 2;
				} else {
					state = 3;
				}
				meta.mState = state;
			}
			break;
		case 2:
			if (meta.getState() != 2) {
				checkCityList(meta, temp);
				if (temp.get(1) > 0) {
					state = 1;
				} else {
					state = 2;
				}
				meta.mState = state;
			}
			break;
		case 1:
			meta.mState = 1;
			break;
		case 6:
			// 下载成功
			if (meta.getState() != 6) {
				checkCityList(meta, temp);
				if (temp.get(1) > 0) {
					state = 1;
				} else if (temp.get(2) > 0) {
					state = 2;
				} else if (temp.get(3) > 0) {
					state = 3;
				} else if (temp.get(0) > 0) {
					state = 0;
				} else {
					state = 6;
				}
				meta.mState = state;
			}
			break;
		default:
			break;
		}
		// Looked up by the province name, so it relies on DownloadInstance knowing an object with
		// that name.
		ObjectInfo info = dInstance.getInfoByName(meta.mName);
		info.setState(meta.mState);
		MapJni.saveInfo(info);
	}
	/**
	 * 获取城市列表下各状态的个数
	 * @param meta 省数据
	 * @param temp 状态个数HashMap
	 */
	private void checkCityList(OfflineMapProvince meta,
			HashMap<Integer, Integer> temp) {
		// A null map is left alone. Cities in states other than 0, 1, 2, 3 and 6 are not counted.
		if (temp == null) {
			return;
		}
		List<OfflineMapCity> c = meta.getCityList();
		int state0 = 0, state1 = 0, state2 = 0, state3 = 0, state6 = 0;
		for (int i = 0; i < c.size(); i++) {
			switch (c.get(i).getState()) {
			case 1:
				state1++;
				break;
			case 6:
				state6++;
				break;
			case 3:
				state3++;
				break;
			case 2:
				state2++;
				break;
			case 0:
				state0++;
				break;
			default:
				break;
			}
		}
		temp.put(6, state6);
		temp.put(1, state1);
		temp.put(2, state2);
		temp.put(3, state3);
		temp.put(0, state0);
	}

	/**
	 * 根据城市名称获取离线地图对象
	 * @param name 城市名称
	 * @return 城市离线地图对象
	 */
	public OfflineMapCity getCity(String name) {
		// Exact name match across all provinces, returning the first hit. The result is null when
		// the cache is empty or nothing matches.
		if (mProvinces == null || mProvinces.isEmpty())
			return null;

		for (int i = 0; i < mProvinces.size(); i++) {
			List<OfflineMapCity> subList = mProvinces.get(i).getCityList();
			for (int j = 0; j < subList.size(); j++) {
				if (subList.get(j).getName().equals(name)) {
					return subList.get(j);
				}
			}
		}
		return null;
	}

	/**
	 * 根据省份名称获取离线地图对象
	 * @param name 省份名称
	 * @return 省份离线地图对象
	 */
	public OfflineMapProvince getProvince(String name) {
		if (mProvinces == null || mProvinces.isEmpty())
			return null;

		for (int i = 0; i < mProvinces.size(); i++) {
			
			if (mProvinces.get(i).getName().equals(name)){
				return mProvinces.get(i);
			}
		}
		return null;
	}
	/**
	 * 下载城市或省份所有城市离线地图包
	 * @param name 城市或省份名称
	 */
	public void download(String name) {
		dInstance.downloadByName(name);
	}
	/**
	 * 获取离线地图城市的下载信息列表
	 * @return 根据状态(state)判断属于哪一个下载列表
	 */
	public List<OfflineMapCity> getDownloadingCityList() {
		// States 1, 2, 3, 5 and 7 count as downloading, and 6 counts as downloaded; 0 and other
		// values are in neither list. When the cache is empty this returns null rather than an
		// empty list.
		if (mProvinces == null || mProvinces.isEmpty())
			return null;

		// The list is new on each call, but its elements are the live cached objects, so their
		// state keeps changing after it is returned.
		List<OfflineMapCity> downLoadingCitylist = new ArrayList<OfflineMapCity>();
		for (int i = 0; i < mProvinces.size(); i++) {
			List<OfflineMapCity> subList = mProvinces.get(i).getCityList();
			for (int j = 0; j < subList.size(); j++) {
				if (subList.get(j).getState() == 1
						|| subList.get(j).getState() == 3
						|| subList.get(j).getState() == 5
						|| subList.get(j).getState() == 2
						|| subList.get(j).getState() == 7) {
					downLoadingCitylist.add(subList.get(j));
				}
			}
		}
		return downLoadingCitylist;
	}

	/**
	 * 获取离线地图省份的下载信息列表
	 * @return 根据状态(state)判断属于哪一个下载列表
	 */
	public List<OfflineMapProvince> getDownloadingProvinceList() {
		if (mProvinces == null || mProvinces.isEmpty())
			return null;

		List<OfflineMapProvince> downLoadingProvincelist = new ArrayList<OfflineMapProvince>();
		for (int i = 0; i < mProvinces.size(); i++) {
			if (mProvinces.get(i).getState() == 1
					|| mProvinces.get(i).getState() == 3
					|| mProvinces.get(i).getState() == 5
					|| mProvinces.get(i).getState() == 2
					|| mProvinces.get(i).getState() == 7) {
				downLoadingProvincelist.add(mProvinces.get(i));
			}
		}
		return downLoadingProvincelist;
	}

	/**
	 * 获取已下载完成的城市列表
	 * @return 已经下载完的城市列表
	 */
	public List<OfflineMapCity> getDownloadedCityList() {
		if (mProvinces == null || mProvinces.isEmpty())
			return null;

		List<OfflineMapCity> downloadedCityList = new ArrayList<OfflineMapCity>();
		for (int i = 0; i < mProvinces.size(); i++) {
			List<OfflineMapCity> subList = mProvinces.get(i).getCityList();
			for (int j = 0; j < subList.size(); j++) {
				if (subList.get(j).getState() == 6) {
					downloadedCityList.add(subList.get(j));
				}
			}
		}
		return downloadedCityList;
	}

	/**
	 * 获取已下载完成的省份列表
	 * @return 已下载完成的省份列表
	 */
	public List<OfflineMapProvince> getDownloadedProvinceList() {
		if (mProvinces == null || mProvinces.isEmpty())
			return null;

		List<OfflineMapProvince> downloadedProvincelist = new ArrayList<OfflineMapProvince>();
		for (int i = 0; i < mProvinces.size(); i++) {
			if (mProvinces.get(i).getState() == 6) {
				downloadedProvincelist.add(mProvinces
						.get(i));
			}
		}
		return downloadedProvincelist;
	}

	/**
	 * 获取离线地图城市列表
	 * @return 城市列表
	 */
	public List<OfflineMapCity> getCityList() {
		if (mProvinces == null || mProvinces.isEmpty())
			return null;

		List<OfflineMapCity> citylist = new ArrayList<OfflineMapCity>();
		for (int i = 0; i < mProvinces.size(); i++) {
			List<OfflineMapCity> subList = mProvinces.get(i).getCityList();
			for (int j = 0; j < subList.size(); j++) {
				citylist.add(subList.get(j));
			}
		}
		return citylist;
	}

	/**
	 * 获取离线地图省份列表
	 * @return 省份列表
	 */
	public List<OfflineMapProvince> getProvinceList() {
		// Returns the shared list itself, so a caller's changes alter the cache. An empty native
		// result leaves the cache empty, and the next call loads again.
		if (mProvinces != null && !mProvinces.isEmpty())
			return mProvinces;

		List<OfflineMapProvince> provincelist = getProvinceListFromJni();
		mProvinces = new ArrayList<OfflineMapProvince>();
		mProvinces.addAll(provincelist);
		return mProvinces;
	}

	/**
	 * 下载列表数据更新
	 */
	protected void updateProvinceList() {
		// Matches provinces by code and cities by adcode, and copies only state, progress,
		// version, size and (for cities) URL. Entries that exist only in newlist are not added.
		// The reload also pauses objects in states 1 and 3 again.
		List<OfflineMapProvince> newlist = getProvinceListFromJni();
		for (int i = 0; i < mProvinces.size(); i++) {
			OfflineMapProvince meta = mProvinces.get(i);
			for (int j = 0; j < newlist.size(); j++) {
				OfflineMapProvince newone = newlist.get(j);
				if (meta.mCode == newone.mCode) {
					meta.mState = newone.mState;
					meta.mVersion = newone.mVersion;
					meta.mComplete = newone.mComplete;
					meta.mSize = newone.mSize;
					List<OfflineMapCity> metasublist = meta.getCityList();
					List<OfflineMapCity> newsublist = newone.getCityList();
					for (int k = 0; k < metasublist.size(); k++) {
						OfflineMapCity submeta = metasublist.get(k);
						for (int l = 0; l < newsublist.size(); l++) {
							OfflineMapCity newsubone = newsublist.get(l);
							if (submeta.mAdcode == newsubone.mAdcode) {
								submeta.mState = newsubone.mState;
								submeta.mComplete = newsubone.mComplete;
								submeta.mVersion = newsubone.mVersion;
								submeta.mFilesize = newsubone.mFilesize;
								submeta.mUri = newsubone.mUri;
								break;
							}
						}
					}

					break;
				}
			}
		}
	}
	/**
	 * 从JNI获取省份列表数据
	 * @return 省份列表数据
	 */
	List<OfflineMapProvince> getProvinceListFromJni() {
		List<OfflineMapProvince> offlineMapProvinceList = new ArrayList<OfflineMapProvince>();
		ArrayList<ObjectInfo> infolist = new ArrayList<ObjectInfo>();
		// The lock is held across all native reads and the pauses at the end.
		synchronized (DownloadInstance.OfflineDataLock) {
			ProvinceInfo nation = MapJni.getNationdatainfo("ALLDATA");
			ArrayList<CityInfo> municipality = MapJni.GetAllMunicipality();
			ArrayList<CityInfo> temp = new ArrayList<CityInfo>();
			// 香港、澳门移到列表末尾
			for (int i = 0; i < municipality.size(); i++) {
				if (municipality.get(i).getName().contains("香港")
						|| municipality.get(i).getName().contains("澳门")) {
					temp.add(municipality.get(i));
					municipality.remove(i);
					i--;
				}
			}
			ArrayList<ProvinceInfo> list = MapJni.getProvincelist();
			OfflineMapProvince meta = infoToProvince(nation);
			if (nation.getAdCode() == 1000) {
				if (nation.getState() == 1
						|| nation.getState() == 3) {
					infolist.add(nation);
				}
				offlineMapProvinceList.add(meta);
			}
			for (int i = 0; i < municipality.size(); i++) {
				if (municipality.get(i).getState() == 1
						|| municipality.get(i).getState() == 3) {
					ObjectInfo cinfo = municipality.get(i);
					infolist.add(cinfo);
				}
				// A municipality is wrapped as a one-city province so it appears at province
				// level.
				meta = infoToProvince(cityInfoAddProvince(municipality.get(i)));
				offlineMapProvinceList.add(meta);
			}

			for (int i = 0; i < list.size(); i++) {
				// A province's cities are checked for states 1 and 3 only when the province itself
				// is in one of those states.
				if (list.get(i).getState() == 1
						|| list.get(i).getState() == 3) {
					ArrayList<CityInfo> subList = list.get(i).getCitylist();
					for (int j = 0; j < subList.size(); j++) {
						CityInfo cinfo = subList.get(j);
						if (cinfo.getState() == 1
								|| cinfo.getState() == 3) {
							infolist.add(cinfo);
						}
					}
				}
				meta = infoToProvince(list.get(i));
				offlineMapProvinceList.add(meta);
			}
			for (int i = 0; i < temp.size(); i++) {
				if (temp.get(i).getState() == 1
						|| temp.get(i).getState() == 3) {
					ObjectInfo cinfo = temp.get(i);
					infolist.add(cinfo);
				}
				meta = infoToProvince(cityInfoAddProvince(temp.get(i)));
				offlineMapProvinceList.add(meta);
			}
			// Pauses every collected object by name, still inside the lock.
			for (int i = 0; i < infolist.size(); i++) {
				pause(infolist.get(i).getName());
			}
		}
		return offlineMapProvinceList;
	}

	OfflineMapCity infoToCity(final CityInfo info) {
		OfflineMapCity city = new OfflineMapCity();

		city.mAdcode = info.getAdCode();
		city.mCode = info.getmCityCode();
		// Progress comes from downloaded and total size via WebServiceUtil.getProportion.
		city.mComplete = WebServiceUtil.getProportion(info.getDownloadsize(),
				info.getFilesize());
		city.mFilesize = info.getFilesize();
		city.mJianpin = info.getJianpin();
		city.mName = info.getName();
		city.mPinyin = info.getPinyin();
		city.mState = info.getState();
		city.mUri = info.getUrl();
		city.mVersion = info.getVersion();
		return city;
	}

	ProvinceInfo cityInfoAddProvince(final CityInfo info) {
		ArrayList<CityInfo> result = new ArrayList<CityInfo>();
		result.add(info);
		// Builds the wrapper province from the city's own name, pinyin, URL, code, version, state,
		// sizes and type.
		return new ProvinceInfo(info.getName(), info.getPinyin(),
				info.getJianpin(), info.getUrl(), result,
				info.getmCityCode(), info.getVersion(), info.getState(),
				info.getDownloadsize(), info.getFilesize(), info.getType());
	}

	OfflineMapProvince infoToProvince(final ProvinceInfo info) {
		OfflineMapProvince province = new OfflineMapProvince();
		// The province code is the native adcode, which updateInfoByAdCode and updateProvinceList
		// compare against.
		province.mCode = info.getAdCode();
		province.mComplete = WebServiceUtil.getProportion(
				info.getDownloadsize(), info.getFilesize());
		province.mJianpin = info.getJianpin();
		province.mName = info.getName();
		province.mPinyin = info.getPinyin();
		province.mSize = info.getFilesize();
		province.mState = info.getState();

		province.mUrl = info.getUrl();
		province.mVersion = info.getVersion();
		ArrayList<OfflineMapCity> citygroup = new ArrayList<OfflineMapCity>();
		ArrayList<CityInfo> result = info.getCitylist();
		for (int i = 0; i < info.getCitylist().size(); i++) {
			CityInfo cInfo = result.get(i);
			OfflineMapCity city = infoToCity(cInfo);
			citygroup.add(city);
		}
		province.mCitylist = citygroup;
		return province;
	}

	public void pause(String objName) {
		dInstance.pause(objName);
	}

	public void remove(String objName) {
		// Times the removal and logs the elapsed milliseconds under TAG.
		long old = System.currentTimeMillis();
		dInstance.remove(objName);
		long timeMillis = System.currentTimeMillis();
		Log.i(TAG, " timeMillis:" + (timeMillis - old));
	}

	public void update(String objName) {
		dInstance.update(objName);
	}

	public void destroy() {
		dInstance.onDestroy();
	}

	public interface OfflineMapDownloadListener {
		/**
		 * 通知当前状态
		 * @param status 状态码
		 * @param completeCode   0-100
		 * @param City 城市
		 */
		public void onDownload(int status, int completeCode, String City);

		/**
		 * 通知移除状态
		 * @param success 移除是否成功
		 * @param City 城市
		 * @param entity 提示信息
		 */
		public void onRemove(boolean success, String City, String entity);

		/**
		 * 通知更新提示
		 * @param hasNew 是否有新版本
		 * @param City 城市
		 */
		public void onCheckUpdate(boolean hasNew, String City);
	}
    /**
     * 消息队列
     */
	class OmmHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			if (bundle == null) {
				return;
			}
			// Reads the ObjectInfo that the download listener stored under "info".
			ObjectInfo info = (ObjectInfo) bundle
					.get("info");
			switch (msg.what) {
			// Update-check events leave the cache unchanged. Remove and download events update it
			// before the listener runs, so a listener that queries the manager sees the new state.
			case ON_UPDATE:
				this.onUpdate(info);
				break;
			case ON_REMOVE:
				updateInfoByAdCode(info);
				this.onRemove(info);
				break;
			case ON_DOWNLOAD:
				updateInfoByAdCode(info);
				this.OnDownload(info);
				break;
			default:
				break;
			}
		}

		// 检查更新回调
		private void onUpdate(final ObjectInfo meta) {
			if (mListener == null)
				return;
			int status = meta.getState();
			String city = meta.getName();
			// Only state 7 is reported as a new version available.
			if (status == 7) {
				mListener.onCheckUpdate(true, city);
			} else {
				mListener.onCheckUpdate(false, city);
			}
		}

		// 下载中回调
		private void OnDownload(final ObjectInfo meta) {
			if (mListener == null)
				return;

			int status = meta.getState();
			// completeCode is recomputed from the sizes rather than read from the cache.
			int complete = WebServiceUtil.getProportion(
					meta.getDownloadsize(), meta.getFilesize());
			String city = meta.getName();
			mListener.onDownload(status, complete, city);
		}

		// 移除回调
		private void onRemove(final ObjectInfo meta) {
			if (mListener == null)
				return;

			boolean success = false;
			final String city = meta.getName();
			String entity = "本地无数据无法执行删除";
			// A removal counts as successful only when the reported state is 0. Otherwise the
			// message says there is no local data to delete.
			if (meta.getState() == 0) {
				success = true;
			}

			if (success) {
				entity = "删除成功";
				mListener.onRemove(success, city, entity);
			} else {
				mListener.onRemove(success, city, entity);
			}
		}
	}

}
