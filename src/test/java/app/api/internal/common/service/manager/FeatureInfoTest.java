/*
 * roundTrip writes a Parcelable into a Parcel, rewinds it, rebuilds the object with its creator,
 * and asserts that reading consumed exactly the bytes written, which catches write and read orders
 * that disagree. The tests apply it to FeatureInfo, ConnectionResult, Status,
 * FavaDiagnosticsEntity and StringToIntConverter.
 */
package app.api.internal.common.service.manager;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;
import app.api.internal.common.service.manager.internal.StringToIntConverter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureInfoTest {

    private static <T> T roundTrip(Parcelable p, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must go back to 0 before reading.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        // A reader that stops early or overreads would leave the position away from the data size.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return back;
    }

    @Test
    public void featureInfoComesBackEqual() {
        FeatureInfo back = roundTrip(new FeatureInfo("maps", 3, 9L), FeatureInfo.CREATOR);
        assertEquals(new FeatureInfo("maps", 3, 9L), back);
        // The constructor's second argument comes back as oldVersion.
        assertEquals(3, back.oldVersion);
        // an unset version (-1) travels as the resolved old version
        assertEquals(5L, roundTrip(new FeatureInfo("x", 5, -1L), FeatureInfo.CREATOR).version);
    }

    @Test
    public void connectionResultAndStatusComeBack() {
        ConnectionResult result = new ConnectionResult(1, 4, null, "sign in");
        assertEquals(result, roundTrip(result, ConnectionResult.CREATOR));
        Status back = roundTrip(new Status(8, "lost"), Status.CREATOR);
        assertEquals(8, back.getStatusCode());
        assertEquals("lost", back.getStatusMessage());
    }

    @Test
    public void diagnosticsEntityComesBack() {
        FavaDiagnosticsEntity back = roundTrip(new FavaDiagnosticsEntity(1, "rpc", 42), FavaDiagnosticsEntity.CREATOR);
        assertEquals("rpc", back.name);
        assertEquals(42, back.value);
    }

    @Test
    public void stringToIntConverterKeepsItsEntries() {
        // Builds a converter with two entries and sends it through a Parcel.
        StringToIntConverter back = roundTrip(new StringToIntConverter().add("a", 1).add("gms_unknown", 0), StringToIntConverter.CREATOR);
        assertEquals(1, back.convert("a"));
        // Unknown values fall back in both directions: "zzz" converts to 0 and 7 converts back to
        // "gms_unknown".
        assertEquals(0, back.convert("zzz"));
        assertEquals("a", back.convertBack(1));
        assertEquals("gms_unknown", back.convertBack(7));
    }
}
