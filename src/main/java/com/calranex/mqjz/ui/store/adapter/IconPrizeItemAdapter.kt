/*
 * Shows purchasable icon packs as store rows, each with a name, a coin price or an unlocked label,
 * and four preview icons. onBindViewHolder asks StoreManager whether the prize id is unlocked to
 * choose which label shows. It then passes the same id to getResourceIds, which maps known pack
 * ids to resource ids looked up from name lists in CategoryAddData or BookRepository.
 */
package com.calranex.mqjz.ui.store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterIconPrizeItemBinding
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.model.PrizeModel
import com.calranex.mqjz.ui.category.CategoryAddData

class IconPrizeItemAdapter :
    BaseQuickAdapter<PrizeModel, IconPrizeItemAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: AdapterIconPrizeItemBinding = AdapterIconPrizeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: PrizeModel?
    ) {
        if (item == null) return
        val binding = holder.binding
        binding.tvName.text = item.name
        binding.tvCoin.text = item.coin.toString()
        // Exactly one of the unlocked label and the price row is visible, and both branches set
        // both views because holders are reused across prizes.
        if (StoreManager.checkPrizeIdIsUnlock(item.id)) {
            binding.tvUnlocked.showView()
            binding.llCoin.hideView()
        } else {
            binding.tvUnlocked.hideView()
            binding.llCoin.showView()
        }
        // Prizes with fewer than four preview icons leave the remaining covers unchanged
        try {
            // An unknown id returns an empty list, so the first index throws and the catch leaves
            // all four covers as the reused holder last had them.
            val resourceIds = getResourceIds(item.id)
            binding.ivCover1.setImageResource(resourceIds[0])
            binding.ivCover2.setImageResource(resourceIds[1])
            binding.ivCover3.setImageResource(resourceIds[2])
            binding.ivCover4.setImageResource(resourceIds[3])
        } catch (_: Exception) {}
    }

    /**
     * Each known id takes the first four names of its list and converts them in order to resource
     * ids; bill packs resolve through CategoryRepository and the book pack through BookRepository.
     */
    private fun getResourceIds(prizeId: String): List<Int> {
        return when (prizeId) {
            "BILL_ICON_1" -> {
                CategoryAddData.vipBillIconNames.subList(0,4).map {
                    CategoryRepository.getResourceId(it)
                }
            }

            "BILL_ICON_2" -> {
                CategoryAddData.redeemedBillResourceNames2.subList(0,4).map {
                    CategoryRepository.getResourceId(it)
                }
            }

            "BILL_ICON_3" -> {
                CategoryAddData.redeemedBillResourceNames3.subList(0,4).map {
                    CategoryRepository.getResourceId(it)
                }
            }

            "BILL_ICON_4" -> {
                CategoryAddData.redeemedBillResourceNames4.subList(0,4).map {
                    CategoryRepository.getResourceId(it)
                }
            }

            "BOOK_ICON_1" -> {
                BookRepository.redeemedBookResourceNames.subList(0,4).map {
                    BookRepository.getResourceId(it)
                }
            }

            else -> emptyList()
        }
    }
}
