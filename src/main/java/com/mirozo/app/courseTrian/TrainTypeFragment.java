/*
 * Training tab of CourseTrainActivity: three entries that open the organisation list, the
 * instructor list and the certificate search.
 */
package com.mirozo.app.courseTrian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.courseTrian.train.cert.CertSearchListActivity;
import com.mirozo.app.courseTrian.train.instructor.InstructorListActivity;
import com.mirozo.app.courseTrian.train.org.OrgListActivity;
import com.mirozo.app.databinding.ActivityTrainTypeBinding;

/**
 * The fragment listens to its own three image entries and tells them apart by view id in onClick.
 */
public class TrainTypeFragment extends BaseFragment implements View.OnClickListener {

    private ActivityTrainTypeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment only returns the root view, and the
        // container adds it.
        binding = ActivityTrainTypeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top background is shown and each entry's image is set in code before the click
        // listeners are attached.
        binding.contentTopBg.setVisibility(View.VISIBLE);
        binding.organization.setImageResource(R.mipmap.org_select_bg);
        binding.instructor.setImageResource(R.mipmap.instructor_select_bg);
        binding.certificate.setImageResource(R.mipmap.ic_cert);
        binding.organization.setOnClickListener(this);
        binding.instructor.setOnClickListener(this);
        binding.certificate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch starts its screen from the hosting activity. A view with any other id falls
        // through and does nothing.
        int id = v.getId();
        if (id == R.id.organization) {
            OrgListActivity.startActivity(getActivity());
        } else if (id == R.id.instructor) {
            InstructorListActivity.startActivity(getActivity());
        } else if (id == R.id.certificate) {
            CertSearchListActivity.startActivity(getActivity());
        }
    }
}
