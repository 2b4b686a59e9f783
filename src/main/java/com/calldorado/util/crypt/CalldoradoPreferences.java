/*
 * Wraps one SharedPreferences store. It prefers an encrypted SecurePreferences store named
 * calldorado_sec and falls back to the plain file of that name if setup throws. The first
 * construction runs a one-time migration. If the old encrypted file exists, the migration tries
 * salts in turn until the sdkIsInitialized flag reads true, then rewrites each entry with unhashed
 * keys. A hasMigratedEncryption flag in the separate calldorado_migration file records that the
 * migration ran. The typed getters catch read failures, write the default back and return it. The
 * static helpers check, delete or rename preference XML files directly on disk.
 */
package com.calldorado.util.crypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import c.Logger;

import com.calldorado.util.DeviceUtil;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class CalldoradoPreferences
{

    private static final String TAG = "CalldoradoPreferences";
    /**
     * True only when the SecurePreferences branch of the constructor finished without an
     * exception.
     */
    private        boolean                      isSecured;
    private        SharedPreferences sharedPreferences;

    public CalldoradoPreferences(Context context)
    {
        try
        {
            SharedPreferences preferencesOld = context.getSharedPreferences("calldorado_migration", Context.MODE_PRIVATE);

            // The flag lives in a separate plain file, so the migration runs once unless that file
            // is removed. migrateEncryptionPrefs sets the flag on both of its branches.
            if (!preferencesOld.getBoolean(
                    "hasMigratedEncryption",
                    false))
            {
                Logger.log(TAG, "Trying to migrate secure preference");
                sharedPreferences = migrateEncryptionPrefs(context, preferencesOld);

                // Both log branches keep the migrated instance. Only a null result falls through
                // to a new SecurePreferences below.
                if (sharedPreferences != null)
                {
                    boolean isInitialized = sharedPreferences.getBoolean("sdkIsInitialized", false);
                    if (isInitialized)
                    {
                        Logger.log(TAG, "Migration is successful, using migrated instance");
                    } else
                    {
                        Logger.log(TAG, "Migration has failed, restarting cdo");
                    }
                } else
                {
                    Logger.log(TAG, "Migration, nothing to migrate, restarting cdo");
                }
            }

            // Reached when the migration was already done or returned null, for example because
            // the old file was absent or no salt made the flag read true.
            if (sharedPreferences == null)
            {
                Logger.log(TAG, "Using secure preferences new instance");
                sharedPreferences = new SecurePreferences(
                        context,
                        "YOUR_PREFERENCES_SECRET",
                        "calldorado_sec");
            }

            isSecured = true;
        } catch (Exception e)
        {
            // Any exception from the migration or from SecurePreferences setup ends here. The same
            // file name is then opened as a plain SharedPreferences, replacing any instance the
            // migration had already set.
            Logger.log(TAG, "Using normal preferences");
            sharedPreferences = context.getSharedPreferences("calldorado_sec", Context.MODE_PRIVATE);
            isSecured = false;
            e.printStackTrace();
        }
    }


    /**
     * The directory is the parent of getFilesDir plus /shared_prefs/, where Android keeps
     * preference XML files: "<app dir>/files" gives "<app dir>/shared_prefs/<filename>.xml". Only
     * the file is removed; a SharedPreferences instance already loaded in memory keeps its values.
     */
    public static synchronized void deleteSharedPreferenceFile(Context context, String filename)
    {
        try
        {
            if (context != null && context.getFilesDir() != null && context.getFilesDir().getPath() != null)
            {
                String dir = context.getFilesDir().getParent() + "/shared_prefs/";

                File oldFile = new File(dir + filename + ".xml");
                if (oldFile.exists())
                {
                    boolean deleteResult = oldFile.delete();
                    Logger.logDebug(TAG, "Shared pref " + filename + " deleted with success = " + deleteResult);
                }
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same path rule as deleteSharedPreferenceFile. It returns false when the context or
     * files directory is null, or when any exception occurs.
     */
    public static synchronized boolean doesSharedPrefExist(Context context, String filename)
    {
        try
        {
            if (context != null && context.getFilesDir() != null && context.getFilesDir().getPath() != null)
            {
                String dir = context.getFilesDir().getPath();
                if (dir != null)
                {
                    dir = new File(dir).getParent() + "/shared_prefs/";

                    File oldFile = new File(dir + filename + ".xml");
                    return oldFile.exists();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Tries each known salt on the old secure preferences and rewrites their entries with unhashed keys.
     * Returns null when there is nothing to migrate or no salt works.
     */
    private SecurePreferences migrateEncryptionPrefs(Context context, SharedPreferences migrationPreferences)
    {
        boolean oldSecPrefsExist = doesSharedPrefExist(context, "calldorado_sec");
        SecurePreferences newSecPrefs = null;
        if (oldSecPrefsExist)
        {
            SecurePreferences oldSecPrefs = new SecurePreferences(
                    context,
                    "YOUR_PREFERENCES_SECRET",
                    "calldorado_sec",
                    true
            );
            Logger.logDebug(TAG, "Sec prefs exist!");
            boolean doMigration;

            // sdkIsInitialized is used as a probe: a true value is taken to mean the current keys
            // read the store. This first check uses the keys the instance was opened with.
            doMigration = oldSecPrefs.getBoolean(
                    "sdkIsInitialized",
                    false
            );

            if (doMigration)
            {
                Logger.logDebug(TAG, "Device serial salt works");
            }

            if (!doMigration)
            {
                String salt = "unknown";
                // getSerial is used only on API 28+, with a target SDK of 28+ and READ_PHONE_STATE
                // granted. Otherwise the deprecated Build.SERIAL field is read.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P
                        && DeviceUtil.getTargetSdk(context) >= android.os.Build.VERSION_CODES.P
                        && context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED)
                {
                    Logger.logDebug(TAG, "generateSalt: Generating salt with getSerial().");
                    salt = android.os.Build.getSerial();
                } else
                {
                    salt = android.os.Build.SERIAL;
                }

                // Each attempt rekeys the same oldSecPrefs instance, using the fixed master string
                // and the candidate salt, before probing the flag again.
                oldSecPrefs.generateNewKeys("YOUR_PREFERENCES_SECRET", salt);
                doMigration = oldSecPrefs.getBoolean(
                        "sdkIsInitialized",
                        false
                );

                if (doMigration)
                {
                    Logger.logDebug(TAG, "Device serial salt works as salt");
                }
            }

            // Salts are tried in this order: the keys as opened, the device serial, the literal
            // "unknown", then ANDROID_ID. The first that makes the flag read true ends the search,
            // because each later block runs only while doMigration is false.
            if (!doMigration)
            {
                String salt = "unknown";
                oldSecPrefs.generateNewKeys("YOUR_PREFERENCES_SECRET", salt);

                doMigration = oldSecPrefs.getBoolean(
                        "sdkIsInitialized",
                        false
                );

                if (doMigration)
                {
                    Logger.logDebug(TAG, "\"unknown\" works as salt");
                }
            }

            if (!doMigration)
            {
                String salt = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                oldSecPrefs.generateNewKeys("YOUR_PREFERENCES_SECRET", salt);
                doMigration = oldSecPrefs.getBoolean(
                        "sdkIsInitialized",
                        false
                );
                if (doMigration)
                {
                    Logger.logDebug(TAG, "ANDROID_ID works as salt");

                } else
                {
                    Logger.logDebug(TAG, "New user, not migrating");
                }
            }

            if (doMigration)
            {
                Map<String, String> oldPrefsAll = (Map<String, String>) oldSecPrefs.getAll();
                Set<Map.Entry<String, String>> mapEntries = oldPrefsAll.entrySet();

                // When entries exist, the old file is cleared and reopened with false as the
                // fourth argument. Each entry is then written back with useHashedKey(false), so
                // keys are stored as given. useHashedKey(true) is restored after the commit.
                if (oldPrefsAll.size() > 0)
                {
                    oldSecPrefs.edit().clear().commit();

                    newSecPrefs =
                            new SecurePreferences(
                                    context,
                                    "YOUR_PREFERENCES_SECRET",
                                    "calldorado_sec",
                                    false
                            );

                    Logger.logDebug(TAG, "Sec prefs contains entries!");
                    SecurePreferences.Editor newEditor = newSecPrefs.edit();
                    newEditor.useHashedKey(false);
                    for (Map.Entry<String, String> entry : mapEntries)
                    {
                        String key = entry.getKey();
                        Object value = entry.getValue();

                        // Only these five value types are written back. Any other type, such as a
                        // string set, is dropped, and the clear() above means it is not kept in
                        // the file either.
                        if (value instanceof Integer)
                        {
                            newEditor.putInt(key, (int) value);
                        } else if (value instanceof String)
                        {
                            newEditor.putString(key, (String) value);
                        } else if (value instanceof Boolean)
                        {
                            newEditor.putBoolean(key, (boolean) value);
                        } else if (value instanceof Long)
                        {
                            newEditor.putLong(key, (long) value);
                        } else if (value instanceof Float)
                        {
                            newEditor.putFloat(key, (float) value);
                        }
                    }
                    newEditor.commit();
                    newEditor.useHashedKey(true);
                } else
                {
                    // A readable but empty store is returned as it is, without being rewritten.
                    newSecPrefs = oldSecPrefs;
                }
            }
            // The flag is recorded whether or not a salt worked, so a failed read is not retried
            // on the next start and null is returned.
            migrationPreferences.edit().putBoolean("hasMigratedEncryption", true)
                    .commit();

        } else
        {
            // No old file means there is nothing to migrate. The flag is still set and null is
            // returned.
            migrationPreferences.edit().putBoolean("hasMigratedEncryption", true)
                    .commit();
        }

        return newSecPrefs;
    }

    /**
     * Renames oldName.xml to newName.xml in shared_prefs only when the target does not exist. An
     * existing target is left alone and a warning is logged. The logged success value is the
     * result of renameTo.
     */
    public static synchronized void renameSharedPreferenceFile(Context context, String oldName, String newName)
    {
        try
        {
            if (context != null && context.getFilesDir() != null && context.getFilesDir().getPath() != null)
            {
                String dir = context.getFilesDir().getParent() + "/shared_prefs/";
                File oldFile = new File(dir + oldName + ".xml");
                File newFile = new File(dir + newName + ".xml");

                if (oldFile.exists())
                {
                    if (newFile.exists())
                    {
                        Logger.logWarning(TAG, "renameSharedPreferenceFile: new filename already exists!");
                    } else
                    {
                        boolean deleteResult = oldFile.renameTo(newFile);
                        Logger.logDebug(TAG, "Shared pref " + oldName + " exists. Renaming it to " + newName + " with success = " + deleteResult);
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean contains(String key)
    {
        return sharedPreferences.contains(key);
    }

    public SharedPreferences.Editor edit()
    {
        return sharedPreferences.edit();
    }

    public Map<String, ?> getAll()
    {
        return sharedPreferences.getAll();
    }

    /**
     * The typed getters share one pattern. If the read throws, for example because the stored
     * value has another type, the default is written back with apply(), replacing the stored
     * value, and then returned.
     */
    public boolean getBoolean(String key, boolean defValue)
    {
        try
        {
            return sharedPreferences.getBoolean(key, defValue);
        } catch (Exception e)
        {
            sharedPreferences.edit().putBoolean(key, defValue).apply();
            e.printStackTrace();
        }
        return defValue;
    }

    public float getFloat(String key, float defValue)
    {
        try
        {
            return sharedPreferences.getFloat(key, defValue);
        } catch (Exception e)
        {
            sharedPreferences.edit().putFloat(key, defValue).apply();
            e.printStackTrace();
        }
        return defValue;
    }

    public int getInt(String key, int defValue)
    {
        try
        {
            return sharedPreferences.getInt(key, defValue);
        } catch (Exception e)
        {
            sharedPreferences.edit().putInt(key, defValue).apply();
            e.printStackTrace();
        }
        return defValue;
    }

    public long getLong(String key, long defValue)
    {
        try
        {
            return sharedPreferences.getLong(key, defValue);
        } catch (Exception e)
        {
            sharedPreferences.edit().putLong(key, defValue).apply();
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * Exposes the wrapped store: SecurePreferences when isSecured is true, the plain file
     * otherwise.
     */
    public SharedPreferences getSharedPreferences()
    {
        return sharedPreferences;
    }

    public String getString(String key, String defValue)
    {
        try
        {
            return sharedPreferences.getString(key, defValue);
        } catch (Exception e)
        {
            sharedPreferences.edit().putString(key, defValue).apply();
            e.printStackTrace();
        }
        return defValue;
    }

    public boolean isSecured()
    {
        return isSecured;
    }

    /**
     * Has an effect only when the secure store is in use. The setting goes through a static
     * method, so it applies to SecurePreferences as a whole, not only to this instance.
     */
    public void setLoggingEnabled(boolean loggingEnabled)
    {
        if (sharedPreferences instanceof SecurePreferences)
        {
            SecurePreferences.setLoggingEnabled(loggingEnabled);
        }
    }
}
