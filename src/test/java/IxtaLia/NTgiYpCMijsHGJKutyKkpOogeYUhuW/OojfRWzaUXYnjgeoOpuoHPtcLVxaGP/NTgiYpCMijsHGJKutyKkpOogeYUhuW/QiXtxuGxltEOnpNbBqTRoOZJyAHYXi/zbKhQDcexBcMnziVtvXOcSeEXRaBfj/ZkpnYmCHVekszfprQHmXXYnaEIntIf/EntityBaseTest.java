package IxtaLia.NTgiYpCMijsHGJKutyKkpOogeYUhuW.OojfRWzaUXYnjgeoOpuoHPtcLVxaGP.NTgiYpCMijsHGJKutyKkpOogeYUhuW.QiXtxuGxltEOnpNbBqTRoOZJyAHYXi.zbKhQDcexBcMnziVtvXOcSeEXRaBfj.ZkpnYmCHVekszfprQHmXXYnaEIntIf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.EnumSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityBaseTest {
    private static ContainerSource.AbstractConfigValue config(long delta) {
        return new EntityBase.Builder().executor(delta).source(86400000L)
                .flags(EnumSet.of(ContainerSource.ConfigFlag.DEVICE_IDLE)).build();
    }

    @Test
    public void buildsComparesAndPrintsSchedulerConfig() {
        ContainerSource.AbstractConfigValue value = config(30000L);
        assertEquals(config(30000L), value);
        assertEquals(config(30000L).hashCode(), value.hashCode());
        assertNotEquals(config(1000L), value);
        assertEquals("ConfigValue{delta=30000, maxAllowedDelay=86400000, flags=[DEVICE_IDLE]}", value.toString());
    }

    @Test
    public void refusesMissingParts() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new EntityBase.Builder().source(5).build());
        assertEquals("Missing required properties: delta flags", e.getMessage());
        assertThrows(NullPointerException.class, () -> new EntityBase.Builder().flags(null));
    }
}
