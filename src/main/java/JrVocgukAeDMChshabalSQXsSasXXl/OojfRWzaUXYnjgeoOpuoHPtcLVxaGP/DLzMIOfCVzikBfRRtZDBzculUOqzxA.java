package JrVocgukAeDMChshabalSQXsSasXXl.OojfRWzaUXYnjgeoOpuoHPtcLVxaGP;

/** A provider, under this package's name. */
public interface DLzMIOfCVzikBfRRtZDBzculUOqzxA<T> extends javax.inject.Provider<T> {
}
