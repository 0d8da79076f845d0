// Stand-in for the ads SDK's setting manager, under the names the app calls. It reaches no
// server; it keeps what the app hands it and counts initialisations.
package b.e.b.a.e.a;

import android.os.RemoteException;

public class vi2 {
    public ak2.a_2 listener;
    public sa adapterCreator;
    public int initializations;
    public vk2 requestConfiguration;

    public void p4(ak2.a_2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void z4(sa adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    /** Initialises. */
    public void S() throws RemoteException {
        initializations++;
    }

    public void g7(String unused, b.e.b.a.c.a_2 wrapper) throws RemoteException {
    }

    public void w3(vk2 requestConfiguration) throws RemoteException {
        this.requestConfiguration = requestConfiguration;
    }
}
