/*
 * Binder interface with two calls, post and close, each taking one KHttpData. Stub is the service
 * side and turns incoming transactions back into calls. Proxy is the client side and writes each
 * call as: interface token, then int 1 followed by the KHttpData's parcel form, or int 0 for null.
 * The reply carries only the exception status. asInterface returns the local object within the
 * same process and a Proxy otherwise.
 */
package com.obnofen.internal.driver.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.obnofen.internal.mapcore.KHttpData;

public interface IHttpService extends IInterface {
	public abstract static class Stub extends Binder implements IHttpService {
		/**
		 * Both sides must use the same token; enforceInterface rejects transactions written with
		 * another one.
		 */
		private static final String DESCRIPTOR = "com.obnofen.internal.driver.service.IHttpService";

		/**
		 * Proxy and Stub must agree on these codes; a new method would take the next offset from
		 * FIRST_CALL_TRANSACTION.
		 */
		static final int TRANSACTION_post = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * In the same process no parceling happens, so the service gets the caller's own KHttpData
		 * object; through a Proxy it gets one newly created from the parcel.
		 */
		public static IHttpService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IHttpService))) {
				return (IHttpService) iin;
			}
			return new IHttpService.Stub.Proxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			// Answers the standard query for the interface descriptor.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_post: {
				data.enforceInterface(DESCRIPTOR);
				KHttpData _arg0;
				// Reads the presence flag that Proxy writes before the object.
				if (data.readInt() != 0) {
					_arg0 = KHttpData.CREATOR.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				this.post(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_close: {
				data.enforceInterface(DESCRIPTOR);
				KHttpData _arg0;
				// A remote close arrives as a new KHttpData, so DownloadInvoke finds the task only
				// if KHttpData's equals and hashCode match.
				if (data.readInt() != 0) {
					_arg0 = KHttpData.CREATOR.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				this.close(_arg0);
				reply.writeNoException();
				return true;
			}
				
			}
			// Codes not handled above go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IHttpService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public void post(KHttpData data) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (data != null) {
						_data.writeInt(1);
						data.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// Flag 0 makes the call synchronous: it waits for the reply, and readException
					// rethrows any exception reported by the service.
					mRemote.transact(Stub.TRANSACTION_post, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public void close(KHttpData httpData) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (httpData != null) {
						_data.writeInt(1);
						httpData.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_close, _data, _reply, 0);
					_reply.readException();
				} finally {
					// Both parcels are recycled in finally, so they return to the pool even when
					// the call throws.
					_reply.recycle();
					_data.recycle();
				}
				
			}
		}

	}

	public void post(KHttpData data) throws RemoteException;
	public void close(KHttpData httpData) throws RemoteException;
}
