/*
 * Callback base for network results that records its subclass's type argument in mType at
 * construction: new BaseCallBack<UserBean>(){} stores UserBean. Results then arrive through
 * onResponse, failures through onError.
 */
package com.melmera.campuswashingbusiness.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求返回结果回调基类
 * @param <T>
 */
public abstract class BaseCallBack<T> {

    public Type mType;

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass that gives no type argument yields a plain Class here, so this cast throws
        // ClassCastException.
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return parameterized.getActualTypeArguments()[0];
    }

    public BaseCallBack() {
        mType = getSuperclassTypeParameter(this.getClass());
    }

    public abstract void onResponse(T response);

    public abstract void onError(String message);
}
