package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoProto.HongBao
import com.ralreza.prototype.data.proto.HongBaoProto.QiangHongBaoResponse

interface HongBaoListContact {
    interface Presenter : BasePresenter<View> {

        /**
         * 查询红包列表
         *
         * [groupId] 查询的红包组id
         *
         * [refresh] 是否刷新，否则为加载更多的请求
         */
        fun getList(groupId: Int, refresh: Boolean): Int

        /**
         * 查询剩余的红包
         *
         * [groupId] 查询的红包组id
         *
         * [leastId] 列表中最小的id
         */
        fun getLeast(groupId: Int, leastId: Int): Int

        /**
         * 抢红包
         *
         * [hongbaoId] 抢的红包Id
         */
        fun qiang(hongbaoId: Int): Int
    }

    /**
     * Each callback takes a nullable result and a nullable exception, so the view must check both.
     */
    interface View : BaseView<Presenter> {

        /**
         * 回调红包列表
         *
         * @param append true为加载更多，false表示刷新
         *
         * @param hongBaoList 红包列表
         *
         * @param exception 错误
         */
        fun onGetList(append: Boolean, hongBaoList: List<HongBao>?, exception: Exception?)

        /**
         * 获取剩余的红包
         *
         * @param hongbao 剩余的红包
         */
        fun onGetLeastHongBao(hongbao: HongBao?, exception: Exception?)

        /**
         * 抢红包结果
         *
         * @param response 抢红包的响应
         */
        fun onQiangResult(response: QiangHongBaoResponse?, exception: Exception?)
    }
}
