/*
 * Lets the user choose an express printing option and, for the signed-agreement option, keep lists
 * of courier companies and boxes, then sends the settings back through PrintingSettingPresenter.
 * init asks the presenter for the saved settings using the stored user code. selectCourierCompany
 * then fills the screen and builds the adapter, and the three option click handlers act as a
 * single choice that sets expressAgreementMethod and connectionMethod. The add and edit dialogs
 * build their fields with addCompanyFormatLL into the shared editTextList and textViewList, and
 * their OK handlers read those lists back. submit validates the choice before asking the presenter
 * to save, and getSendVO packs the current fields into the request.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.BaseSpinner;
import com.teldeto.vigo.base.util.CommomDialog;
import com.teldeto.vigo.base.util.CourierCompanyUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.common.PrintingSettingPresenter;
import com.teldeto.vigo.ui.common.adapter.PringtingSettingsAdapter;
import com.teldeto.vigo.ui.common.vo.BoxInfoVO;
import com.teldeto.vigo.ui.common.vo.CourierCompanyVO;
import com.teldeto.vigo.ui.common.vo.PrintingSettingVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.common.PrintingSettingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 类描述：打印设置<br>
 * 
 */
@EActivity(R.layout.activity_printing_setting)
public class PrintingSettingsActivity extends NewBaseActivity implements
		PrintingSettingView {
	@ViewById
	ImageButton headLeft;
	@ViewById
	LinearLayout AgreementLL, notAnAgreementLL, exportPrintLL,
			newCourierCompanyLL, boxJointPrintingLL;
	@ViewById
	RecyclerView companyRecycler;
	@ViewById
	Button newCourierCompany, submit, boxInformationButton;
	@ViewById
	CheckBox exportPrintCheckBox, AgreementCheckBox,
			notAnAgreementCheckBox, boxJointPrintingCheckBox;

	BaseSpinner spinnerHelper;
	PrintingSettingPresenter printingSettingPresenter;
	PringtingSettingsAdapter pringtingSettingsAdapter;
	/**
	 * Spinner names and keys for the dialog being shown. Both dialogs overwrite them, and
	 * newCourierCompany replaces them with filtered copies.
	 */
	String[] companyNameArray, companyCodeArray;
	/**
	 * Companies shown in companyRecycler and sent by getSendVO. selectCourierCompany replaces this
	 * list with the server list, so it is null if that list is null. The dialogs and the delete
	 * prompt change it in place.
	 */
	List<CourierCompanyVO> courierCompanyList = new ArrayList<CourierCompanyVO>();
	/**
	 * Option code "1", "2" or "3", set by the option handlers or by the loaded settings. It stays
	 * empty until an option is chosen.
	 */
	String expressAgreementMethod = "";
	String exportPrint, connectionMethod;
	SharedPreferencesUtil sharedPrefs;
	/**
	 * Fields of the dialog form currently shown, filled by addCompanyFormatLL. textViewList holds
	 * one label per format row, and the OK handlers read label i for field i.
	 */
	List<EditText> editTextList;
	List<String> textViewList;
	/**
	 * Boxes for the signed-agreement option, loaded from the settings and replaced by the box list
	 * screen's result.
	 */
	List<BoxInfoVO> boxInfoVOList;

	@AfterViews
	@Override
	protected void init() {
		setStatusBarFullTransparent(R.color.backgroundMain);
		sharedPrefs = new SharedPreferencesUtil(this);
		spinnerHelper = new BaseSpinner(this);
		// Created before the query so the dialogs always have lists to clear and fill.
		editTextList = new ArrayList<EditText>();
		textViewList = new ArrayList<String>();
		// The presenter receives this activity as its PrintingSettingView, whose callbacks here
		// are selectCourierCompany, getSendVO, requestFailed and addCourierCompanySucces.
		printingSettingPresenter = new PrintingSettingPresenter(this, handler,
				this);
		SendVO sendVo = new SendVO();
		sendVo.setData(sharedPrefs.getAttribute("user_code"));
		printingSettingPresenter.queryPrinter(sendVo);
	}

	/**
	 * 功能描述：导出打印<br>
	 * 
	 */
	@Click
	void exportPrintLL() {
		// Unchecks the other options so the three rows act as one choice. Export printing sends
		// method "3" with connection "0" and hides the company list, the box row and the
		// add-company row.
		notAnAgreementCheckBox.setChecked(false);
		AgreementCheckBox.setChecked(false);
		boxJointPrintingCheckBox.setChecked(false);
		exportPrintCheckBox.setChecked(true);
		expressAgreementMethod = "3";
		connectionMethod = "0";
		newCourierCompanyLL.setVisibility(View.GONE);
		boxJointPrintingLL.setVisibility(View.GONE);
		companyRecycler.setVisibility(View.GONE);

	}

	/**
	 * 功能描述：已签协议<br>
	 * 
	 */
	@Click
	void AgreementLL() {
		// Signed agreement is the only option that checks box joint printing, uses connection "1"
		// and shows companies and boxes. When it is chosen, submit also demands at least one
		// company and one box.
		notAnAgreementCheckBox.setChecked(false);
		AgreementCheckBox.setChecked(true);
		exportPrintCheckBox.setChecked(false);
		expressAgreementMethod = "2";
		connectionMethod = "1";
		boxJointPrintingCheckBox.setChecked(true);
		newCourierCompanyLL.setVisibility(View.VISIBLE);
		boxJointPrintingLL.setVisibility(View.VISIBLE);
		companyRecycler.setVisibility(View.VISIBLE);

	}

	/**
	 * 功能描述：未签协议<br>
	 * 
	 */
	@Click
	void notAnAgreementLL() {
		// Method "1" with connection "0"; this hides the same sections as export printing.
		AgreementCheckBox.setChecked(false);
		notAnAgreementCheckBox.setChecked(true);
		exportPrintCheckBox.setChecked(false);
		expressAgreementMethod = "1";
		connectionMethod = "0";
		boxJointPrintingCheckBox.setChecked(false);
		newCourierCompanyLL.setVisibility(View.GONE);
		boxJointPrintingLL.setVisibility(View.GONE);
		companyRecycler.setVisibility(View.GONE);
	}

	/**
	 * 功能描述：盒子设置<br>
	 * 
	 */
	@Click
	void boxInformationButton() {
		// Request code 30 is matched in onActivityResult. The current box list goes out as a
		// Serializable extra so the box screen can work on it.
		Intent intent = new Intent(this, PrintBoxListActivity_.class);
		intent.putExtra("boxInfoVOList", (Serializable) boxInfoVOList);
		startActivityForResult(intent, 30);
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to code 30 replaces the boxes; any other reply keeps the list
        // that was sent.
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
        	boxInfoVOList = (List<BoxInfoVO>) data.getSerializableExtra("boxInfoVOList");
        }
    }
	
	/**
	 * 功能描述：关闭<br>
	 * 
	 */
	@Click
	void headLeft() {
		finish();
	}

	/**
	 * 
	 * 描述： 显示查询到的打印设置及协议快递公司<br>
	 * 
	 */
	@Override
	public void selectCourierCompany(PrintingSettingVO vo) {
		
		// replaceStrNULL keeps the string comparisons below safe from null. Calling the click
		// handlers reuses their checkbox and visibility logic, and each handler rewrites
		// expressAgreementMethod to the same value. Any other value leaves every option unchecked
		// and connectionMethod unset.
		expressAgreementMethod = replaceStrNULL(vo.getExpressAgreementMethod());
		exportPrint = replaceStrNULL(vo.getExportPrint());
		boxInfoVOList = vo.getBoxList();

		if ("1".equals(expressAgreementMethod)) { // 未签协议
			notAnAgreementLL();
		} else if ("2".equals(expressAgreementMethod)) { // 已签协议
			AgreementLL();
		} else if ("3".equals(expressAgreementMethod)) { // 导出打印方式
			exportPrintLL();
		}

		// The export option row is made visible only for "Y"; for any other value it keeps the
		// visibility set by its layout.
		if ("Y".equals(exportPrint)) { // 导出打印开关
			exportPrintLL.setVisibility(View.VISIBLE);
		}
		courierCompanyList = vo.getList();
		// The adapter is created only here. The add, edit and delete paths all notify it, so they
		// need the settings to have loaded first.
		pringtingSettingsAdapter = new PringtingSettingsAdapter(this,
				vo.getList());
		LinearLayoutManager linearanager = new LinearLayoutManager(this);
		linearanager.setOrientation(LinearLayoutManager.VERTICAL);
		companyRecycler.setLayoutManager(linearanager);
		companyRecycler.setAdapter(pringtingSettingsAdapter);
		pringtingSettingsAdapter.setOnItemClickListener(new PringtingSettingsAdapter.OnItemClickListener() {
			@Override
			public void deleteCompany(int x) { // 删除单个公司
				prompt(x);
			}

			@Override
			public void updateCompany(int x) {
				updateCourierCompany(x);
			}

			@Override
			public void checkedDefaultSetting(int x,Boolean isChecked) {
				// Keeps the default flag exclusive. With x = 2 and isChecked true, only item 2
				// gets "Y"; unchecking any item sets every flag to "N".
				if(courierCompanyList == null) return;
				for (int i = 0; i < courierCompanyList.size(); i++) {
					if(isChecked && x == i){
						courierCompanyList.get(i).setDefaultPrintFlag("Y");
					} else {
						courierCompanyList.get(i).setDefaultPrintFlag("N");
					}
				}
				pringtingSettingsAdapter.notifyDataSetChanged(courierCompanyList);
			}
		});
	}

	@Override
	public SendVO getSendVO() {
		SendVO vo = new SendVO();
		PrintingSettingVO printingSettingVO = new PrintingSettingVO();
		// Built from the fields at call time, so it carries the latest option choice, list edits
		// and box result.
		printingSettingVO.setExpressAgreementMethod(expressAgreementMethod);
		printingSettingVO.setList(courierCompanyList);
		printingSettingVO.setBoxList(boxInfoVOList);
		// The first box becomes the default printer and the rest are cleared, so three boxes give
		// Y, N, N. An empty or null list is sent as it is.
		if(boxInfoVOList != null && boxInfoVOList.size() > 0){
			boxInfoVOList.get(0).setDefaultPrinterFlag("Y");
			for(int i = 1;i<boxInfoVOList.size(); i++){
				boxInfoVOList.get(i).setDefaultPrinterFlag("N");
			}
		}
		printingSettingVO.setConnectionMethod(connectionMethod);
		vo.setData(printingSettingVO);
		return vo;
	}

	/**
	 * Edits the company at index x. The spinner is preset to its code and disabled so the company
	 * cannot change, and the form rows are built by the selection listener. OK checks the printer
	 * name and each visible field, stops at the first empty one with a toast, then writes the
	 * values into companyVO and refreshes the list.
	 */
	public void updateCourierCompany(final int x) { // 修改公司信息
		final CourierCompanyVO companyVO = courierCompanyList.get(x);
		// Reloads the full name and key arrays, since newCourierCompany may have left filtered
		// copies in these fields.
		CourierCompanyUtils.initCourierCompany();
		companyNameArray = CourierCompanyUtils.companyNameArray;
		companyCodeArray = CourierCompanyUtils.companyCodeArray;

		View view = getLayoutInflater().inflate(
				R.layout.add_or_update_courier_company_dialog, null, false);
		TextView settingTitle = (TextView) view
				.findViewById(R.id.settingTitle);
		settingTitle.setText("修改协议快递公司");
		final LinearLayout companyFormatLL = (LinearLayout) view
				.findViewById(R.id.companyFormatLL);
		final Spinner companyName = (Spinner) view
				.findViewById(R.id.companyName);
		final EditText printerName = (EditText) view
				.findViewById(R.id.printerName);
		spinnerHelper.initSprinnerByKey(companyName, companyNameArray,
				companyCodeArray, companyVO.getCompanyCode());
		printerName.setText(companyVO.getPrinterName());
		companyName.setEnabled(false);
		companyName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Clears rows left from an earlier selection and rebuilds them for the selected
				// code, prefilled from companyVO.
				companyFormatLL.removeAllViews();
				String companyCode = spinnerHelper.getSpinnerKey(companyName);
				companyVO.setCompanyCode(companyCode);
				addCompanyFormatLL(companyFormatLL, companyVO);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				PrintingSettingsActivity.this);
		builder.setView(view);
		final AlertDialog dialog = builder.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.ActionSheetDialogAnimation); // 添加动画
		Button okBtn = (Button) view.findViewById(R.id.okBtn);
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CourierCompanyVO vo = new CourierCompanyVO();
				String companyNameStr = spinnerHelper
						.getSpinnerValue(companyName);
				String companyCode = spinnerHelper.getSpinnerKey(companyName);
				vo.setCompanyName(companyNameStr);
				vo.setCompanyCode(companyCode);
				if ("".equals(getTextStr(printerName))) {
					showLongToast("请输入打印机名称");
					return;
				}
				companyVO.setPrinterName(getTextStr(printerName));
				// Fields are matched by tag, not by position. Label i in textViewList names the
				// field in the toast.
				for (int i = 0; i < editTextList.size(); i++) {
					EditText editText = editTextList.get(i);
					if ("CustomerName".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							companyVO.setCustomerName(getTextStr(editText));
						}
					} else if ("CustomerPwd".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							companyVO.setCustomerPwd(getTextStr(editText));
						}
					} else if ("MonthCode".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							companyVO.setMonthCode(getTextStr(editText));
						}
					} else if ("SendSite".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							companyVO.setSendSite(getTextStr(editText));
						}
					} else if ("SendStaff".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							companyVO.setSendStaff(getTextStr(editText));
						}
					} else if ("LogisticCode".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							companyVO.setLogisticCode(getTextStr(editText));
						}
					}
				}

				// companyVO is the element taken from courierCompanyList, so refreshing shows the
				// edit without replacing the entry.
				pringtingSettingsAdapter.notifyDataSetChanged(courierCompanyList);
				dialog.dismiss();
			}
		});
		Button quiteBtn = (Button) view.findViewById(R.id.quiteBtn);
		quiteBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	@Click
	public void newCourierCompany() { // 新增协议公司
		CourierCompanyUtils.initCourierCompany();
		companyNameArray = CourierCompanyUtils.companyNameArray;
		companyCodeArray = CourierCompanyUtils.companyCodeArray;

		List<String> companyCodeList = new ArrayList<String>(
				Arrays.asList(companyCodeArray));
		List<String> companyNameList = new ArrayList<String>(
				Arrays.asList(companyNameArray));
		List<Integer> index = new ArrayList<Integer>();
		// Collects the array index of each company already added; a code that is not in the array
		// adds nothing.
		for (CourierCompanyVO courierCompanyVO : courierCompanyList) { // 过滤已经添加的协议公司
			for (int i = 0; i < companyCodeList.size(); i++) {
				if (courierCompanyVO.getCompanyCode().equals(
						companyCodeList.get(i))) {
					index.add(i);
					break;
				}
			}
		}
		// The indices are sorted, and each removal shifts later items left, so the i-th removal
		// subtracts i. With codes [k0, kA, kB, kC] where kA and kC are already added, index [1, 3]
		// removes 1, then 3 - 1 = 2, leaving [k0, kB].
		Collections.sort(index);
		for (int i = 0; i < index.size(); i++) {
			int p = index.get(i);
			if (i >= 1) {
				p = p - i;
			}
			companyCodeList.remove(p);
			companyNameList.remove(p);
		}
		companyCodeArray = companyCodeList.toArray(new String[0]);
		companyNameArray = companyNameList.toArray(new String[0]);

		View view = getLayoutInflater().inflate(
				R.layout.add_or_update_courier_company_dialog, null, false);
		final LinearLayout companyFormatLL = (LinearLayout) view
				.findViewById(R.id.companyFormatLL);
		final Spinner companyName = (Spinner) view
				.findViewById(R.id.companyName);
		final EditText printerName = (EditText) view
				.findViewById(R.id.printerName);

		spinnerHelper.initSprinnerByKey(companyName, companyNameArray,
				companyCodeArray, null);
		companyName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Position 0 hides the form and any other choice shows it. The rows are rebuilt
				// for the new code on every change.
				if (position == 0) {
					companyFormatLL.setVisibility(View.GONE);
				} else {
					companyFormatLL.setVisibility(View.VISIBLE);
				}
				companyFormatLL.removeAllViews();
				String companyCode = spinnerHelper.getSpinnerKey(companyName);
				CourierCompanyVO courierCompanyVO = new CourierCompanyVO();
				courierCompanyVO.setCompanyCode(companyCode);
				addCompanyFormatLL(companyFormatLL, courierCompanyVO);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				PrintingSettingsActivity.this);
		builder.setView(view);
		final AlertDialog dialog = builder.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.ActionSheetDialogAnimation); // 添加动画
		Button okBtn = (Button) view.findViewById(R.id.okBtn);
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CourierCompanyVO vo = new CourierCompanyVO();
				String companyNameStr = spinnerHelper
						.getSpinnerValue(companyName);
				String companyCode = spinnerHelper.getSpinnerKey(companyName);
				vo.setCompanyName(companyNameStr);
				vo.setCompanyCode(companyCode);
				// Checks run in order: company key, printer name, then each dynamic field. The
				// first failure shows a toast and leaves the dialog open.
				if ("0".equals(companyCode)) {
					showLongToast("请选择快递公司");
					return;
				}
				if ("".equals(getTextStr(printerName))) {
					showLongToast("请输入打印机名称");
					return;
				}
				vo.setPrinterName(getTextStr(printerName));
				for (int i = 0; i < editTextList.size(); i++) {
					EditText editText = editTextList.get(i);
					if ("CustomerName".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							vo.setCustomerName(getTextStr(editText));
						}
					} else if ("CustomerPwd".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							vo.setCustomerPwd(getTextStr(editText));
						}
					} else if ("MonthCode".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							vo.setMonthCode(getTextStr(editText));
						}
					} else if ("SendSite".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							vo.setSendSite(getTextStr(editText));
						}
					} else if ("SendStaff".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							vo.setSendStaff(getTextStr(editText));
						}
					} else if ("LogisticCode".equals(editText.getTag())) {
						if ("".equals(getTextStr(editText))) {
							showLongToast("请输入" + textViewList.get(i));
							return;
						} else {
							vo.setLogisticCode(getTextStr(editText));
						}
					}
				}

				// The list and adapter change only after every check has passed.
				courierCompanyList.add(vo);
				pringtingSettingsAdapter.notifyDataSetChanged(courierCompanyList);
				dialog.dismiss();
			}
		});
		Button quiteBtn = (Button) view.findViewById(R.id.quiteBtn);
		quiteBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	@Override
	public void requestFailed(String code) {
		// Code "-100" is ignored silently; any other code is shown as the toast text.
		if ("-100".equals(code)) {
			return;
		}
		showLongToast(code);
	}

	@Override
	public void addCourierCompanySucces() {
		// Closes the screen after a successful save.
		showLongToast("设置成功");
		finish();
	}

	@Click
	public void submit() {
		// Requires one option to be chosen. Signed agreement also requires at least one company
		// and at least one box before the presenter is asked to save.
		if (!AgreementCheckBox.isChecked()
				&& !notAnAgreementCheckBox.isChecked()
				&& !exportPrintCheckBox.isChecked()) {
			showLongToast("请选择一种快递打印方式");
			return;
		}
		if (AgreementCheckBox.isChecked() && (courierCompanyList == null || courierCompanyList.size() <= 0)) {
			showLongToast("请设置一个快递公司");
			return;
		}
		if(AgreementCheckBox.isChecked()&&(boxInfoVOList == null || boxInfoVOList.size() <=0)){
			showLongToast("请增加一个盒子");
			return;
		}
		printingSettingPresenter.addPrinter();
	}

	private void addCompanyFormatLL(LinearLayout companyFormatLL,
			CourierCompanyVO vo) {
		// Entry 0 of the format list is skipped. Each later entry is split on "-" into a key and a
		// label, so "MonthCode-X" shows label X and the EditText tagged MonthCode.
		List<String> formatList = CourierCompanyUtils
				.getCourierCompanyFormat(vo.getCompanyCode());
		// Both lists are cleared so they describe only the form being built, which the OK handlers
		// rely on.
		editTextList.clear();
		textViewList.clear();
		for (int i = 1; i < formatList.size(); i++) {
			String[] cu = formatList.get(i).split("-");
			// Each row inflates all six fields and shows only the one whose tag equals cu[0]. A
			// row whose key matches no tag still adds its label and row, but no field.
			LinearLayout dynamicAddView = (LinearLayout) LayoutInflater.from(
					PrintingSettingsActivity.this).inflate(
					R.layout.company_format_item, null);// 动态加载布局
			TextView FormatName = (TextView) dynamicAddView
					.findViewById(R.id.formatName);
			EditText CustomerName = (EditText) dynamicAddView
					.findViewById(R.id.CustomerName);
			EditText CustomerPwd = (EditText) dynamicAddView
					.findViewById(R.id.CustomerPwd);
			EditText MonthCode = (EditText) dynamicAddView
					.findViewById(R.id.MonthCode);
			EditText SendSite = (EditText) dynamicAddView
					.findViewById(R.id.SendSite);
			EditText SendStaff = (EditText) dynamicAddView
					.findViewById(R.id.SendStaff);
			EditText LogisticCode = (EditText) dynamicAddView
					.findViewById(R.id.LogisticCode);

			FormatName.setText(cu[1] + "：");
			textViewList.add(cu[1]);

			if (cu[0].equals(CustomerName.getTag().toString())) {
				CustomerName.setVisibility(View.VISIBLE);
				// replaceStrNULL turns missing values into empty text, so an edit shows the stored
				// values without printing null.
				CustomerName.setText(replaceStrNULL(vo.getCustomerName()));
				CustomerName.setHint("请输入" + cu[1]);
				editTextList.add(CustomerName);
			} else if (cu[0].equals(CustomerPwd.getTag().toString())) {
				CustomerPwd.setVisibility(View.VISIBLE);
				CustomerPwd.setText(replaceStrNULL(vo.getCustomerPwd()));
				CustomerPwd.setHint("请输入" + cu[1]);
				editTextList.add(CustomerPwd);
			} else if (cu[0].equals(MonthCode.getTag().toString())) {
				MonthCode.setVisibility(View.VISIBLE);
				MonthCode.setText(replaceStrNULL(vo.getMonthCode()));
				MonthCode.setHint("请输入" + cu[1]);
				editTextList.add(MonthCode);
			} else if (cu[0].equals(SendSite.getTag().toString())) {
				SendSite.setVisibility(View.VISIBLE);
				SendSite.setText(replaceStrNULL(vo.getSendSite()));
				SendSite.setHint("请输入" + cu[1]);
				editTextList.add(SendSite);
			} else if (cu[0].equals(SendStaff.getTag().toString())) {
				SendStaff.setVisibility(View.VISIBLE);
				SendStaff.setText(replaceStrNULL(vo.getSendStaff()));
				SendStaff.setHint("请输入" + cu[1]);
				editTextList.add(SendStaff);
			} else if (cu[0].equals(LogisticCode.getTag().toString())) {
				LogisticCode.setVisibility(View.VISIBLE);
				LogisticCode.setText(replaceStrNULL(vo.getLogisticCode()));
				LogisticCode.setHint("请输入" + cu[1]);
				editTextList.add(LogisticCode);
			}
			companyFormatLL.addView(dynamicAddView);

		}

	}

	/**
	 * Asks for confirmation, and only on confirm removes company x and refreshes the adapter.
	 */
	private void prompt(final int x) { // 提示框
		new CommomDialog(this, "您是否删除快递公司？",new CommomDialog.OnCloseListener() {

			@Override
			public void onClick(Dialog dialog, boolean confirm) {
				if (confirm) {
					courierCompanyList.remove(x);
					pringtingSettingsAdapter.notifyDataSetChanged(courierCompanyList);
					dialog.dismiss();
				}
			}
		}).setTitle("提示").show();
	}

}
