package com.jalvivan.sleep.dragger.component;

import com.jalvivan.sleep.MyApplication;
import com.jalvivan.sleep.dragger.ContextLife;
import com.jalvivan.sleep.dragger.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * ================================================
 * 描    述： AppComponent  定位：App全局，与具体ACTIVITY没有关系，最高层
 *              1. 是一个依赖注入者
 *              2. 是一个类似的接口
 *              3. 需要标记@Singleton(单例，单个实例)
 * ================================================
 */
@Component(modules = AppModule.class)//AppComponent 可以关联到某个module
@Singleton//从规范性
public interface AppComponent {
    //@ContextLife("Application") 它的好处就是 我们可以在不同的地方去获取到 App 的 Context，而且很方便地想要使用哪个同构参数，用哪个，而不用非得使用什么全局的Context
    @ContextLife("Application")//标识的是module哪个方法提供，把什么参数注入
    MyApplication getContext();//提供App的Context
}
