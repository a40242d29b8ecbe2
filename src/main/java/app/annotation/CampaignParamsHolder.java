package app.annotation;

public @interface CampaignParamsHolder {
    Scope value();

    enum Scope { LIBRARY_GROUP }
}
