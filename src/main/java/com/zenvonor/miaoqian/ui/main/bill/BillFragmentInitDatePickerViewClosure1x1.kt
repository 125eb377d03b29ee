/*
 * Applies a year or month chosen in the picker dialog to the view model, reloads totals and bills,
 * then closes the dialog.
 */
package com.zenvonor.miaoqian.ui.main.bill

import com.zenvonor.miaoqian.ui.widget.year_month_picker.PickerType
import com.zenvonor.miaoqian.ui.widget.year_month_picker.YearMonthPickerDialog

class BillFragmentInitDatePickerViewClosure1x1(private val f: BillFragment, private val dialog: YearMonthPickerDialog): YearMonthPickerDialog.Listener{

    override fun onSelect(pickerType: PickerType, datetime: Long) {
        val self = f
        // YEAR maps to 0, and any other picker type maps to 1.
        self.vm.timeZone.value = if(pickerType == PickerType.YEAR) 0 else 1
        self.vm.datetime.value = datetime
        self.vm.loadSum()
        self.vm.loadBillList()
        dialog.dismiss()
    }
}
