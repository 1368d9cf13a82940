/*
 * Runs once a connection attempt finishes. When connected is true and XI() on the supplier returns
 * true, it reads oaid and vaid through raw binder transactions and aaid through getAAID, stores
 * each on the provider, and then calls returnCallResult. After that, whether or not XI() passed,
 * it unbinds the service when the supplier's K0 field is set. Each read stands alone: a
 * RemoteException or a null K0 leaves only that one value empty.
 */
package com.bun.miitmdid.provider.freeme;

import XI.XI.K0.K0;
import XI.XI.K0.kM;
import XI.XI.K0.xo;

import a.a_2;
import a.c_2;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

public class FreemeProvider$1 implements xo {
    /**
     * Provider that receives the results; it is set once in the constructor.
     */
    public final FreemeProvider this$0;
    public final kM val$idSupplier;

    public FreemeProvider$1(FreemeProvider provider, kM idSupplier)
    {
        this.this$0 = provider;
        this.val$idSupplier = idSupplier;
    }

    @Override
    public void connectSuccess(boolean connected)
    {
        // When connected is false, nothing is read, stored or unbound, and returnCallResult is not
        // called.
        if (connected) {
            if (((K0) this.val$idSupplier).XI()) {
                // This boolean is set to true before any value is read, so it stays true even if
                // every later read fails.
                FreemeProvider.access$002(this.this$0, true);
                c_2 supplier = ((K0) this.val$idSupplier).K0;
                String aaid = null;
                String oaid;
                if (supplier != null) {
                    try {
                        a_2 proxy = (a_2) supplier;
                        // Both parcels come from the pool and are recycled in the finally block,
                        // so they go back even when transact throws.
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.android.creator.IdsSupplier");
                            // transaction 3 on the IdsSupplier binder
                            proxy.n.transact(3, data, reply, 0);
                            // readException surfaces any error the remote side wrote into the
                            // reply, before the string is read.
                            reply.readException();
                            oaid = reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        oaid = null;
                    }
                } else {
                    oaid = null;
                }

                FreemeProvider.access$100(this.this$0);
                c_2 supplier2 = ((K0) this.val$idSupplier).K0;
                String vaid;
                if (supplier2 != null) {
                    try {
                        a_2 proxy = (a_2) supplier2;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.android.creator.IdsSupplier");
                            // transaction 4 on the IdsSupplier binder
                            proxy.n.transact(4, data, reply, 0);
                            reply.readException();
                            vaid = reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        vaid = null;
                    }
                } else {
                    vaid = null;
                }

                String packageName = FreemeProvider.access$100(this.this$0);
                // The aaid request passes packageName, which is taken from the provider just
                // above.
                K0 wrapper = (K0) this.val$idSupplier;
                if (wrapper.K0 != null) {
                    try {
                        Objects.toString(wrapper.K0);
                        aaid = ((a_2) wrapper.K0).getAAID(packageName);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // A null value is stored as "", so the provider never holds null for oaid, vaid or
                // aaid after this call.
                FreemeProvider.access$202(this.this$0, oaid == null ? "" : oaid);
                FreemeProvider.access$302(this.this$0, vaid == null ? "" : vaid);
                FreemeProvider.access$402(this.this$0, aaid == null ? "" : aaid);
                this.this$0.returnCallResult();
            }
            // This is reached whether or not XI() returned true, but unbindService is only called
            // when K0 is non-null.
            K0 wrapper = (K0) this.val$idSupplier;
            if (wrapper.K0 != null) {
                wrapper.XI.unbindService(wrapper.xo);
            }
        }
    }
}
