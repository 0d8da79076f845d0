/*
 * Static helpers that build strings and StringBuilders, plus a few that pass values to other
 * helpers before returning. Where the first int is passed to new StringBuilder, it only presizes
 * the buffer and never limits the result.
 */
package app.support.text;

import a.s.z;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import b.e.b.a.e.a.q02;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringHelpers {
    public static int lengthPlus(String str, int i) {
        // String.valueOf turns null into "null", so a null string gives 4 + i; lengthPlus("ab", 3)
        // gives 5.
        return String.valueOf(str).length() + i;
    }

    public static RemoteException newRemoteException(String str, Throwable th) {
        // z.e3 receives the message and cause, while the returned RemoteException is created
        // without either.
        z.e3(str, th);
        return new RemoteException();
    }

    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder concatBuilder(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void checkAndPut(String str, String str2, q02 checked, String str3, LinkedHashMap linkedHashMap, String str4, q02 value) {
        // Both z.x1 calls run before the put, so if either throws the map is left unchanged.
        z.x1(str, str2);
        z.x1(checked, str3);
        // A duplicate key replaces the old value but keeps the key's original insertion position.
        linkedHashMap.put(str4, value);
    }

    public static b.e.b.a.c.a_2 readWrapper(Parcel parcel) {
        b.e.b.a.c.a_2 wrapper = b.e.b.a.c.a_2.a_3.T0(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not use it after this call.
        parcel.recycle();
        return wrapper;
    }

    public static String concatWithInt(int i, String str, int i2) {
        // For example, concatWithInt(16, "id=", 7) returns "id=7".
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String concatWithTwoInts(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3).toString();
    }

    public static String concatThree(int i, String str, String str2, String str3) {
        return new StringBuilder(i).append(str).append(str2).append(str3).toString();
    }

    public static String concatUri(String str, Uri uri) {
        // A null Uri is appended as the text "null".
        return str + uri;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }
}
