/*
 * Drives the offline-training tab against one backend started for the class: organisations,
 * instructors, certificate search, and a user's own teacher and student certificates. Navigation
 * starts from CourseTrainActivity on its second pager page and returns to it between steps. Each
 * step taps a button or runs a search, then waits until the expected names, numbers or the
 * empty-result text appear. The tests expect the backend to already hold one training centre,
 * instructors, and certificates T0001 (user 1) and S0001 (user 2).
 */
package com.mirozo.app.courseTrian.train;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.CourseTrainActivity;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.courseTrian.train.cert.CertSearchListActivity;
import com.mirozo.app.courseTrian.train.instructor.InstructorListActivity;
import com.mirozo.app.courseTrian.train.org.OrgDetailActivity;
import com.mirozo.app.courseTrian.train.org.OrgListActivity;
import com.mirozo.app.courseTrian.train.userCert.UserCertAllActivity;
import com.mirozo.app.courseTrian.train.userCert.UserStudentCertListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offline training (organisations, instructors, certificate search, my certificates). */
@RunWith(RobolectricTestRunner.class)
public class TrainingCertTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * Types the text, taps search and settles 300 ms; callers still wait for the result, since the
     * reply may take longer.
     */
    private static void search(AppDriver d, CertSearchListActivity s, String text) throws InterruptedException {
        ((EditText) s.findViewById(R.id.search_edit)).setText(text);
        d.click(s, R.id.search_btn);
        d.settle(300);
    }

    @Test
    public void organisationsInstructorsAndCertificateSearch() throws Exception {
        AppDriver d = new AppDriver();
        CourseTrainActivity train = d.launch(CourseTrainActivity.class, new Intent());
        ((ViewPager) train.findViewById(R.id.view_pager)).setCurrentItem(1);
        d.settle(200);

        d.click(train, R.id.organization);
        Ui.waitFor(d, () -> Ui.text(d.find(OrgListActivity.class)).contains("北京射击训练中心"));
        Ui.clickItem(d, d.find(OrgListActivity.class).findViewById(R.id.recycler_view), 0);
        Ui.waitFor(d, () -> Ui.text(d.find(OrgDetailActivity.class)).contains("射击教练"));
        String org = Ui.text(d.find(OrgDetailActivity.class));
        assertTrue(org, org.contains("专业射击培训机构") && org.contains("010-12345678"));

        // CourseTrainActivity stays running under the opened screens, so its buttons can still be
        // tapped through the same activity object.
        d.click(train, R.id.instructor);
        Ui.waitFor(d, () -> Ui.text(d.find(InstructorListActivity.class)).contains("射击教练"));
        assertTrue(Ui.text(d.find(InstructorListActivity.class)).contains("初级教练"));

        d.click(train, R.id.certificate);
        d.settle(200);
        CertSearchListActivity certs = d.find(CertSearchListActivity.class);
        View teacher = certs.findViewById(R.id.teacher_type), student = certs.findViewById(R.id.student_type);
        // The teacher tab must have a visible fill that differs from the student tab's, showing it
        // is the selected tab.
        assertTrue("the search starts on teacher certificates, so that tab is marked", Color.alpha(Looks.fill(teacher)) > 0 && Looks.fill(teacher) != Looks.fill(student));
        search(d, certs, "T0001");
        Ui.waitFor(d, () -> Ui.text(certs).contains("张教练"));
        assertTrue(Ui.text(certs).contains("初级教练"));

        d.click(certs, R.id.student_type);
        // After switching to students, the unselected teacher tab must still be readable.
        Looks.assertReadable(certs.findViewById(R.id.teacher_type));
        // Picks the third entry of the title list, scrolling it into view first.
        Ui.clickItem(d, certs.findViewById(R.id.title_recycler_view), 2);
        search(d, certs, "李学员");
        Ui.waitFor(d, () -> Ui.text(certs).contains("S0001"));
        // A student search must not list the teacher certificate.
        assertFalse(Ui.text(certs).contains("T0001"));

        search(d, certs, "王五");
        // A name with no match shows the empty text and clears the earlier result.
        Ui.waitFor(d, () -> Ui.text(certs).contains("当前无内容"));
        assertFalse(Ui.text(certs).contains("S0001"));
    }

    @Test
    public void myTeacherAndStudentCertificates() throws Exception {
        AppDriver d = new AppDriver();
        UserCertAllActivity teacher = d.launch(UserCertAllActivity.class, new Intent().putExtra("user_id", 1));
        // Both tab labels carry counts: user 1 has one teacher certificate and no student
        // certificates.
        Ui.waitFor(d, () -> Ui.text(teacher).contains("教员证书（1）") && Ui.text(teacher).contains("学员证书（0）"));
        assertTrue(Ui.text(teacher), Ui.text(teacher).contains("T0001"));

        UserStudentCertListActivity student = d.launch(UserStudentCertListActivity.class, new Intent().putExtra("user_id", 2));
        Ui.waitFor(d, () -> Ui.text(student).contains("S0001"));
        assertTrue(Ui.text(student).contains("李学员"));
    }
}
