/*
 * One agreement document with its version, the user's saved version, and agree and needToSign
 * flags.
 */
package com.mirozo.app.http.HttpResultData;

public class AgreementRuleBean {
    public int agreementId;
    public String title;
    public String url;
    public String version;
    public String type;
    public boolean agree;
    public String baseOn;
    public String savedVersion;
    public boolean needToSign;
}
