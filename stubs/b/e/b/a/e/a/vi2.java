// Stand-in for the ads SDK's setting manager, under the names the app calls. It reaches no
// server; it counts initialisations.
package b.e.b.a.e.a;

import android.os.RemoteException;

public class vi2 {
    public int initializations;

    public void p4(ak2.a_2 listener) throws RemoteException {
    }

    public void z4(sa adapterCreator) throws RemoteException {
    }

    /** Initialises. */
    public void S() throws RemoteException {
        initializations++;
    }

    public void g7(String unused, b.e.b.a.c.a_2 wrapper) throws RemoteException {
    }

    public void w3(vk2 requestConfiguration) throws RemoteException {
    }
}
