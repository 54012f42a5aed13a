/*
 * Lets the user choose a goods type from a grid filled by one request. Taps only move the
 * adapter's selection. The confirm button returns the adapter's selected item under
 * KEY_GOODS_TYPE_RESULT with RESULT_OK and finishes. Backing out returns no result.
 */
package com.mitator.delivery.main.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.adapter.SelectGoodsTypeAdapter
import com.mitator.delivery.main.databinding.ActivityGoodsTypeSelectBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

/**
 * 选择货物类型
 */
class GoodsTypeSelectActivity : BaseMvvmActivity<ActivityGoodsTypeSelectBinding, MainViewModel>() {

    companion object {
        /**
         * Public so the caller can read the choice from the result Intent.
         */
        const val KEY_GOODS_TYPE_RESULT = "key_goods_type_result"

        fun startActivityForResult(context: Activity, requestCode: Int) {
            val intent = Intent(context, GoodsTypeSelectActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }

    private val adapter = SelectGoodsTypeAdapter()

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onViewBinding(): ActivityGoodsTypeSelectBinding {
        return ActivityGoodsTypeSelectBinding.inflate(layoutInflater)
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onBindBarTitleText(): String {
        return "货物类型"
    }

    override fun initView() {
        super.initView()
        viewBinding?.recyclerView?.let {
            // Three types per row.
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = adapter
        }
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener { _, _, position ->
            adapter.changeSelectPosition(position)
        }
        viewBinding?.tvConfirm?.setOnClickListener {
            val intent = Intent()
            // Confirm is not tied to a tap, so the result is whatever getSelectedItem gives at
            // this moment.
            intent.putExtra(KEY_GOODS_TYPE_RESULT, adapter.getSelectedItem())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()
        mViewModel.getGoodsType().observe(this) {
            it.onSuccess { model ->
                if (model.isSuccessAndDataNotNull) {
                    // The !! holds because the check above required non-null data.
                    adapter.setList(model.data!!)
                } else {
                    // A failed business code or a request error only shows a toast, and the grid
                    // keeps its items.
                    ToastUtils.showShort(model.msg ?: "")
                }
            }.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }
}
