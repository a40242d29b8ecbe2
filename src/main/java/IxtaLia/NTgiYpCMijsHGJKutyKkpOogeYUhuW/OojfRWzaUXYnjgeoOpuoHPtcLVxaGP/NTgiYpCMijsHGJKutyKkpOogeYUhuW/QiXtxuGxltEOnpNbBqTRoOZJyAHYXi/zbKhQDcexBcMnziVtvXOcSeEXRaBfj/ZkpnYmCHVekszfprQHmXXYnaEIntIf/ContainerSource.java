package IxtaLia.NTgiYpCMijsHGJKutyKkpOogeYUhuW.OojfRWzaUXYnjgeoOpuoHPtcLVxaGP.NTgiYpCMijsHGJKutyKkpOogeYUhuW.QiXtxuGxltEOnpNbBqTRoOZJyAHYXi.zbKhQDcexBcMnziVtvXOcSeEXRaBfj.ZkpnYmCHVekszfprQHmXXYnaEIntIf;

import java.util.Set;

/** The scheduler's settings for one priority: the delay, the longest allowed delay and the job's conditions. */
public final class ContainerSource {
    /** A condition that an upload job waits for. */
    public enum ConfigFlag {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    public abstract static class AbstractConfigValue {
        /** The delay in milliseconds. */
        public abstract long executor();

        /** The longest delay in milliseconds. */
        public abstract long source();

        public abstract Set<ConfigFlag> flags();

        public abstract static class AbstractConfigValueBuilder {
            public abstract AbstractConfigValueBuilder executor(long delta);

            public abstract AbstractConfigValueBuilder source(long maxAllowedDelay);

            public abstract AbstractConfigValueBuilder flags(Set<ConfigFlag> flags);

            public abstract AbstractConfigValue build();
        }
    }
}
