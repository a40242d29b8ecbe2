package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerSourceTest {

    static <T extends Parcelable> T copy(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void authParcelsComeBackEqual() {
        assertEquals(new ContainerSource(3, "t"), copy(new ContainerSource(3, "t"), ContainerSource.CREATOR));
        assertEquals("3:null", copy(new ContainerSource(3, null), ContainerSource.CREATOR).toString());
        assertEquals(4, copy(new ValidateAccountRequest(4), ValidateAccountRequest.CREATOR).version);
    }
}
