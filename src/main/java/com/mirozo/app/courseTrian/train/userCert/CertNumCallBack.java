/*
 * Lets the certificate fragments report their list counts to the host activity.
 */
package com.mirozo.app.courseTrian.train.userCert;

public interface CertNumCallBack {
    void teacherCerNum(int num);

    void studentCerNum(int num);
}
