/*
 * Adds, edits or deletes one traveller record through AddPeoplePresenter. If the launching bundle
 * carries an id, the form is filled with the given name, id card and type and offers save and
 * delete; otherwise only the submit button is shown. Each presenter callback writes its result
 * into the launching intent and finishes with result code 200. The extra "p0" is 0 for added, 1
 * for updated and 2 for deleted.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.activitydo.TravelContract.PeopleView;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.presenter.activitydo.AddPeoplePresenter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.CustomDialog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.sxu.shadowdrawable.ShadowDrawable;

public class AddPeopleActivity extends BaseActivity<AddPeoplePresenter> implements PeopleView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parent_toolbar)
    CardView parentToolbar;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.radio_adult)
    RadioButton radioAdult;
    @BindView(R.id.radio_child)
    RadioButton radioChild;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.lin_shape)
    RelativeLayout linShape;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private String peopleId;
    private String name;
    private String idCard;

    /**
     * Type sent to the presenter: "1" for adult, "2" for child. It starts as adult and is
     * overwritten from the bundle in initData and by the radio group.
     */
    private String personType = "1";
    /**
     * Built on the first delete tap and reused afterwards.
     */
    private CustomDialog deleteDialog;
    private Bundle arguments;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(R.string.add_people);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setTransparentStatusBar(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        ShadowDrawable.setShadowDrawable(linShape, Color.WHITE, CommonUtils.dpToPx(5.0F), Color.parseColor("#FCF8F8F8"),
                CommonUtils.dpToPx(10.0F), 0, 0);

        // fillForm checks a radio button before setupRadioGroup attaches the listener, so the
        // initial fill does not pass through the listener; personType already holds the bundle's
        // value.
        fillForm();
        setupRadioGroup();
    }

    // An existing traveller is edited, otherwise a new one is added
    private void fillForm() {
        // An empty or missing id means a new traveller, so only the submit button is made visible.
        if (TextUtils.isEmpty(peopleId)) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            toolbarRight.setText(R.string.save);
            toolbarRight.setVisibility(View.VISIBLE);
            ShadowDrawable.setShadowDrawable(tvDelete, Color.WHITE, CommonUtils.dpToPx(5.0F), Color.parseColor("#FCF8F8F8"),
                    CommonUtils.dpToPx(10.0F), 0, 0);
            tvDelete.setVisibility(View.VISIBLE);
            edtName.setText(name);
            edtIdCard.setText(idCard);

            // Any type other than "1" checks the child button.
            if (personType.equals("1")) {
                radioAdult.setChecked(true);
            } else {
                radioChild.setChecked(true);
            }
        }
    }

    private void setupRadioGroup() {
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Other ids leave personType unchanged.
                switch (checkedId) {
                    case R.id.radio_adult:
                        personType = "1";
                        break;
                    case R.id.radio_child:
                        personType = "2";
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Without the bundle the fields stay null and personType stays "1", which fillForm treats
        // as adding.
        arguments = getIntent().getBundleExtra("p1");

        if (arguments != null) {
            peopleId = arguments.getString("p1");
            name = arguments.getString("p2");
            idCard = arguments.getString("p3");
            personType = arguments.getString("p4");
        }
    }

    @OnClick({R.id.btn_submit, R.id.toolbar_right, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Inputs are trimmed and passed on with no check made here.
                mPresenter.addPeople(edtName.getText().toString().trim(), edtIdCard.getText().toString().trim(), personType);
                break;
            case R.id.toolbar_right:
                // Only reachable when editing, since the save button is shown only then.
                mPresenter.editTravel(peopleId, edtName.getText().toString().trim(),
                        edtIdCard.getText().toString().trim(), personType);
                break;
            case R.id.tv_delete:
                if (deleteDialog == null) {
                    createDeleteDialog();
                }
                deleteDialog.show();
                break;
        }
    }

    private void createDeleteDialog() {
        deleteDialog = new CustomDialog.Builder(activity)
                .setLayoutId(R.layout.dialog_delete)
                .setWidthRatio(0.8f)
                .setHeight(CommonUtils.dpToPx(117.0F))
                .setCancelButtonId(R.id.tv_cancel)
                .setButton(R.id.tv_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the delete request is sent; the outcome comes
                        // back through onPeopleDeleted.
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                        mPresenter.deleteTravel(peopleId);
                    }
                }).build();
    }

    @Override
    public void onPeopleSaved(String name, String idCard, String peopleId, String personType) {
        // Reuses the launching intent, so its existing extras also travel back with the result.
        // Here the values come from the presenter.
        Intent intent = getIntent();
        intent.putExtra("p0", 0);
        // As in the "p0" = 1 and 2 results: name, id card, then the id in "p3".
        intent.putExtra("p1", name);
        intent.putExtra("p2", idCard);
        intent.putExtra("p3", peopleId);
        intent.putExtra("p4", personType);

        setResult(200, intent); //自定义返回码200
        finish();
    }

    @Override
    public void onPeopleUpdated() {
        Intent intent = getIntent();
        intent.putExtra("p0", 1);
        // The update result reports the trimmed form contents rather than values from the
        // presenter.
        intent.putExtra("p1", edtName.getText().toString().trim());
        intent.putExtra("p2", edtIdCard.getText().toString().trim());
        intent.putExtra("p3", peopleId);
        intent.putExtra("p4", personType);

        setResult(200, intent);
        finish();
    }

    @Override
    public void onPeopleDeleted() {
        Intent intent = getIntent();
        intent.putExtra("p0", 2);
        // The delete result carries the same fields as an update, read from the form.
        intent.putExtra("p1", edtName.getText().toString().trim());
        intent.putExtra("p2", edtIdCard.getText().toString().trim());
        intent.putExtra("p3", peopleId);
        intent.putExtra("p4", personType);

        setResult(200, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_people;
    }

}
