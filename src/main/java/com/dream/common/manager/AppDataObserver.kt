package com.dream.common.manager

/** 巨量转化数据回调（设备ID、远程配置），交给 AppLogger。 */
class AppDataObserver
