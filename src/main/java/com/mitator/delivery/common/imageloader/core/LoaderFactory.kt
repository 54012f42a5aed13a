/*
 * Keeps one shared instance of each ImageDisplay class and creates it by reflection on first
 * request. The class therefore needs an accessible no-argument constructor, or the declared
 * exceptions are thrown.
 */
package com.mitator.delivery.common.imageloader.core

/**
 * 图片加载器工厂，每种加载器只创建一次
 */
object LoaderFactory {
    private val loaders = HashMap<Class<out ImageDisplay>, ImageDisplay>()

    @Synchronized
    @Throws(InstantiationException::class, IllegalAccessException::class)
    fun getLoader(clazz: Class<out ImageDisplay>): ImageDisplay {
        // The map is read and filled under the object's lock, so two threads asking for the same
        // class at once still get the same instance.
        return loaders[clazz] ?: clazz.newInstance().also { loaders[clazz] = it }
    }
}
