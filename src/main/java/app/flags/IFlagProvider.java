package app.flags;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Flag提供者接口（com.google.android.gms.flags.IFlagProvider）
 */
public interface IFlagProvider extends IInterface {
    /**
     * 初始化Flag提供者
     * @param iObjectWrapper 对象包装器
     * @throws RemoteException 远程异常
     */
    void init(com.google.android.gms.dynamic.IObjectWrapper iObjectWrapper) throws RemoteException;

    /**
     * 获取布尔类型的Flag值
     * @param key 键名
     * @param defaultValue 默认值
     * @param type 类型标识
     * @return 布尔值
     * @throws RemoteException 远程异常
     */
    boolean getBooleanFlagValue(String key, boolean defaultValue, int type) throws RemoteException;

    /**
     * 获取整型Flag值
     * @param key 键名
     * @param defaultValue 默认值
     * @param type 类型标识
     * @return 整型值
     * @throws RemoteException 远程异常
     */
    int getIntFlagValue(String key, int defaultValue, int type) throws RemoteException;

    /**
     * 获取长整型Flag值
     * @param key 键名
     * @param defaultValue 默认值
     * @param type 类型标识
     * @return 长整型值
     * @throws RemoteException 远程异常
     */
    long getLongFlagValue(String key, long defaultValue, int type) throws RemoteException;

    /**
     * 获取字符串类型Flag值
     * @param key 键名
     * @param defaultValue 默认值
     * @param type 类型标识
     * @return 字符串值
     * @throws RemoteException 远程异常
     */
    String getStringFlagValue(String key, String defaultValue, int type) throws RemoteException;
}
