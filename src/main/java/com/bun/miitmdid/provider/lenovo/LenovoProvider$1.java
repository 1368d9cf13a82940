/*
 * Handles the service-connected callback by querying the service held in deviceId.K0. It reads a
 * support flag through transaction 3 and the oaid through transaction 1, then gets vaid and aaid
 * through calls that take the package name from the Context in deviceId.XI. A null K0 or a
 * RemoteException turns that value into null. Each null is stored as "" on the provider before
 * returnCallResult is called. A null Context throws IllegalArgumentException, and this happens
 * only after the support flag is already stored.
 */
package com.bun.miitmdid.provider.lenovo;

import XI.vs.K0.XI_2;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import c.a_2;
import c.c_2;

public class LenovoProvider$1 implements XI_2.K0<String> {
    public final LenovoProvider this$0;

    public LenovoProvider$1(LenovoProvider provider)
    {
        this.this$0 = provider;
    }

    @Override
    public void serviceConnected(String result, XI_2 deviceId)
    {
        LenovoProvider provider = this.this$0;
        boolean supported;
        try {
            c_2 service = deviceId.K0;
            if (service != null) {
                a_2 proxy = (a_2) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // transaction 3: support flag
                    proxy.n.transact(3, data, reply, 0);
                    reply.readException();
                    // Any nonzero int means supported. For example, a reply of 1 gives true and 0
                    // gives false.
                    supported = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            } else {
                supported = false;
            }
        } catch (RemoteException e) {
            // A RemoteException is treated the same as a missing service: the flag is stored as
            // false.
            supported = false;
        }
        LenovoProvider.access$002(provider, supported);
        // Throwing here leaves the support flag set but stores no ids, and returnCallResult is not
        // called.
        if (deviceId.XI == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }

        String aaid = null;
        String oaid;
        try {
            c_2 service = deviceId.K0;
            if (service != null) {
                a_2 proxy = (a_2) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // transaction 1: OAID
                    proxy.n.transact(1, data, reply, 0);
                    reply.readException();
                    oaid = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            } else {
                oaid = null;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            oaid = null;
        }

        Context context = deviceId.XI;
        if (context == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }

        String packageName = context.getPackageName();
        String vaid;
        // A null or empty package name skips the vaid request entirely.
        if ((packageName != null) && (!packageName.equals(""))) {
            try {
                c_2 service = deviceId.K0;
                if (service != null) {
                    vaid = ((a_2) service).getVAID(packageName);
                } else {
                    vaid = null;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                vaid = null;
            }
        } else {
            vaid = null;
        }

        Context context2 = deviceId.XI;
        if (context2 == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }

        String packageName2 = context2.getPackageName();
        // If the first getAAID throws, aaid stays null. If n throws during the retry, aaid keeps
        // the empty or null first result, because the exception is swallowed.
        if ((packageName2 != null) && (!packageName2.equals(""))) {
            try {
                c_2 service = deviceId.K0;
                if (service != null) {
                    aaid = ((a_2) service).getAAID(packageName2);
                    // retry once when the first AAID request came back empty
                    if ((aaid == null || "".equals(aaid)) && ((a_2) deviceId.K0).n(packageName2)) {
                        aaid = ((a_2) deviceId.K0).getAAID(packageName2);
                    }
                }
            } catch (RemoteException e) {
            }
        }

        // Nulls are stored as "". For example, a missing service ends with all three values empty
        // and the support flag false.
        LenovoProvider.access$102(this.this$0, oaid == null ? "" : oaid);
        LenovoProvider.access$202(this.this$0, vaid == null ? "" : vaid);
        LenovoProvider.access$302(this.this$0, aaid == null ? "" : aaid);
        this.this$0.returnCallResult();
    }
}
