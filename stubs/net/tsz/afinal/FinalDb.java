// Stand-in for afinal's net.tsz.afinal.FinalDb: an object store over android.database.sqlite.
// Each entity class is a table made from its fields (String, and int, long, float, boolean and their
// boxes), read and written through the class's get/set accessors. Callers' where clauses are SQL and go
// in as given.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinalDb {

	/** Called when the database is opened with another version than the one on disk. */
	public interface DbUpdateListener {
		void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	private static final Map<String, FinalDb> INSTANCES = new HashMap<String, FinalDb>();
	private static final Map<Class<?>, TableInfo> TABLES = new HashMap<Class<?>, TableInfo>();

	private final Context context;
	private final SQLiteDatabase db;
	private final boolean debug;
	private final Set<String> checkedTables = Collections.synchronizedSet(new HashSet<String>());

	public static FinalDb create(Context context, String dbName) {
		return create(context, dbName, false, 1, null);
	}

	/** One instance per database name: the first create fixes the version and the listener. */
	public static synchronized FinalDb create(Context context, String dbName, boolean debug,
			int dbVersion, DbUpdateListener listener) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		FinalDb finalDb = INSTANCES.get(dbName);
		// A new instance replaces the cached one when the application context differs, whereas
		// afinal reuses the instance stored under the database name whatever the context.
		if (finalDb == null || finalDb.context != app) {
			finalDb = new FinalDb(app, dbName, debug, dbVersion, listener);
			INSTANCES.put(dbName, finalDb);
		}
		return finalDb;
	}

	private FinalDb(Context context, String dbName, boolean debug, int version,
			final DbUpdateListener listener) {
		this.context = context;
		this.debug = debug;
		this.db = new SQLiteOpenHelper(context, dbName, null, version) {
			@Override
			public void onCreate(SQLiteDatabase d) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
				if (listener != null) {
					listener.onUpgrade(d, oldVersion, newVersion);
				} else {
					dropTables(d);
				}
			}

			// In this stub a lower version takes the same path as an upgrade, whereas afinal's
			// helper keeps SQLiteOpenHelper's default, which throws SQLiteException on a
			// downgrade.
			@Override
			public void onDowngrade(SQLiteDatabase d, int oldVersion, int newVersion) {
				onUpgrade(d, oldVersion, newVersion);
			}
		}.getWritableDatabase();
	}

	public void save(Object entity) {
		insert(entity);
	}

	/** Saves the entity and sets the generated id on it. */
	public boolean saveBindId(Object entity) {
		long rowId = insert(entity);
		TableInfo t = table(entity.getClass());
		if (rowId == -1) {
			return false;
		}
		if (t.autoId) {
			set(entity, t.id, (int) rowId);
		}
		return true;
	}

	public void update(Object entity) {
		TableInfo t = table(entity.getClass());
		update(entity, t.id.getName() + "=?", new String[] { String.valueOf(get(entity, t.id)) });
	}

	public void update(Object entity, String strWhere) {
		update(entity, strWhere, null);
	}

	public void delete(Object entity) {
		TableInfo t = table(entity.getClass());
		deleteById(entity.getClass(), get(entity, t.id));
	}

	public void deleteById(Class<?> clazz, Object id) {
		TableInfo t = table(clazz);
		log("DELETE FROM " + t.name + " WHERE " + t.id.getName() + "=" + id);
		db.delete(t.name, t.id.getName() + "=?", new String[] { String.valueOf(id) });
	}

	public void deleteAll(Class<?> clazz) {
		deleteByWhere(clazz, null);
	}

	public void deleteByWhere(Class<?> clazz, String strWhere) {
		exec("DELETE FROM " + table(clazz).name + where(strWhere));
	}

	public void dropTable(Class<?> clazz) {
		TableInfo t = tableInfo(clazz);
		exec("DROP TABLE IF EXISTS " + t.name);
		checkedTables.remove(t.name);
	}

	/** Drops every table of this database. */
	public void dropDb() {
		dropTables(db);
		checkedTables.clear();
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		TableInfo t = table(clazz);
		return query(clazz, "SELECT * FROM " + t.name + where(strWhere), null);
	}

	public <T> T findById(Object id, Class<T> clazz) {
		TableInfo t = table(clazz);
		List<T> list = query(clazz, "SELECT * FROM " + t.name + " WHERE " + t.id.getName() + "=?",
				new String[] { String.valueOf(id) });
		return list.isEmpty() ? null : list.get(0);
	}

	/** No one-to-many fields are stored, so this is findById. */
	public <T> T findWithOneToManyById(Object id, Class<T> clazz) {
		return findById(id, clazz);
	}

	private long insert(Object entity) {
		TableInfo t = table(entity.getClass());
		ContentValues values = new ContentValues();
		for (Field f : t.columns) {
			if (f != t.id || !t.autoId) {
				put(values, f.getName(), get(entity, f));
			}
		}
		log("INSERT INTO " + t.name + " " + values);
		return db.insert(t.name, null, values);
	}

	private void update(Object entity, String strWhere, String[] args) {
		TableInfo t = table(entity.getClass());
		ContentValues values = new ContentValues();
		for (Field f : t.columns) {
			Object v = get(entity, f);
			if (f != t.id && v != null) {
				put(values, f.getName(), v);
			}
		}
		log("UPDATE " + t.name + " SET " + values + where(strWhere));
		if (values.size() > 0) {
			db.update(t.name, values, strWhere == null || strWhere.trim().length() == 0 ? null : strWhere, args);
		}
	}

	private <T> List<T> query(Class<T> clazz, String sql, String[] args) {
		TableInfo t = table(clazz);
		log(sql);
		List<T> list = new ArrayList<T>();
		Cursor c = db.rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				T entity = newInstance(clazz);
				for (Field f : t.columns) {
					int i = c.getColumnIndex(f.getName());
					if (i >= 0 && !c.isNull(i)) {
						set(entity, f, read(c, i, f.getType()));
					}
				}
				list.add(entity);
			}
		} finally {
			c.close();
		}
		return list;
	}

	private static String where(String strWhere) {
		return strWhere == null || strWhere.trim().length() == 0 ? "" : " WHERE " + strWhere;
	}

	private void log(String sql) {
		if (debug) {
			Log.d("FinalDb", sql);
		}
	}

	private void exec(String sql) {
		log(sql);
		db.execSQL(sql);
	}

	private static void dropTables(SQLiteDatabase d) {
		List<String> names = new ArrayList<String>();
		Cursor c = d.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
				+ " AND name<>'sqlite_sequence' AND name<>'android_metadata'", null);
		try {
			while (c.moveToNext()) {
				names.add(c.getString(0));
			}
		} finally {
			c.close();
		}
		for (String name : names) {
			d.execSQL("DROP TABLE IF EXISTS \"" + name + "\"");
		}
	}

	/** The entity's table, created on first use. */
	private TableInfo table(Class<?> clazz) {
		TableInfo t = tableInfo(clazz);
		if (!checkedTables.contains(t.name)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + t.name + " (");
			for (Field f : t.columns) {
				sql.append(f == t.columns.get(0) ? "" : ", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
				if (f == t.id) {
					sql.append(t.autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
			}
			exec(sql.append(')').toString());
			checkedTables.add(t.name);
		}
		return t;
	}

	private static synchronized TableInfo tableInfo(Class<?> clazz) {
		TableInfo t = TABLES.get(clazz);
		if (t == null) {
			t = new TableInfo(clazz);
			TABLES.put(clazz, t);
		}
		return t;
	}

	private static final class TableInfo {
		final String name;
		final List<Field> columns = new ArrayList<Field>();
		Field id;
		final boolean autoId;

		TableInfo(Class<?> clazz) {
			Table table = clazz.getAnnotation(Table.class);
			// A @Table with a blank name gives a blank table name in this stub, whereas afinal
			// then falls back to the class name with dots made underscores.
			name = table != null ? table.name() : clazz.getName().replace('.', '_');
			Field underscoreId = null;
			Field plainId = null;
			for (Field f : clazz.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || sqlType(f.getType()) == null) {
					continue;
				}
				columns.add(f);
				if (f.isAnnotationPresent(Id.class)) {
					id = f;
				} else if (f.getName().equals("_id")) {
					underscoreId = f;
				} else if (f.getName().equals("id")) {
					plainId = f;
				}
			}
			if (id == null) {
				id = underscoreId != null ? underscoreId : plainId;
			}
			if (id == null) {
				throw new IllegalStateException(clazz.getName() + " has no id field");
			}
			Class<?> type = id.getType();
			autoId = type == int.class || type == Integer.class;
		}
	}

	/** The column type of a stored field type; null for types that are not stored. */
	private static String sqlType(Class<?> type) {
		// Only these types become columns in this stub, whereas afinal also stores fields such as
		// double, short, char, byte and java.util.Date.
		if (type == String.class) {
			return "TEXT";
		}
		if (type == float.class || type == Float.class) {
			return "REAL";
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		return null;
	}

	private static void put(ContentValues values, String column, Object v) {
		if (v == null) {
			values.putNull(column);
		} else if (v instanceof Boolean) {
			values.put(column, (Boolean) v ? 1 : 0);
		} else if (v instanceof Float) {
			values.put(column, (Float) v);
		} else if (v instanceof Number) {
			values.put(column, ((Number) v).longValue());
		} else {
			values.put(column, (String) v);
		}
	}

	private static Object read(Cursor c, int i, Class<?> type) {
		if (type == String.class) {
			return c.getString(i);
		} else if (type == int.class || type == Integer.class) {
			return c.getInt(i);
		} else if (type == long.class || type == Long.class) {
			return c.getLong(i);
		} else if (type == float.class || type == Float.class) {
			return c.getFloat(i);
		}
		return c.getInt(i) != 0; // boolean, the last stored type
	}

	private static <T> T newInstance(Class<T> clazz) {
		try {
			Constructor<T> ctor = clazz.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(clazz.getName() + " needs a no-argument constructor", e);
		}
	}

	/** Reads the field through its getter (is-getter for booleans); null when there is none. */
	private static Object get(Object entity, Field f) {
		String cap = capitalize(f.getName());
		boolean bool = f.getType() == boolean.class || f.getType() == Boolean.class;
		String[] names = bool ? new String[] { "is" + cap, "get" + cap, f.getName() } : new String[] { "get" + cap };
		Method m = method(entity.getClass(), names);
		try {
			return m == null ? null : m.invoke(entity);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Writes the field through its setter (setX, or setFoo for a boolean field isFoo). */
	private static void set(Object entity, Field f, Object value) {
		String name = f.getName();
		boolean bool = f.getType() == boolean.class || f.getType() == Boolean.class;
		String[] names = bool && name.startsWith("is") && name.length() > 2
				? new String[] { "set" + capitalize(name), "set" + name.substring(2) }
				: new String[] { "set" + capitalize(name) };
		Method m = method(entity.getClass(), names, f.getType());
		try {
			if (m != null) {
				m.invoke(entity, value);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Method method(Class<?> clazz, String[] names, Class<?>... params) {
		for (String name : names) {
			try {
				Method m = clazz.getDeclaredMethod(name, params);
				m.setAccessible(true);
				return m;
			} catch (NoSuchMethodException e) {
				// try the next name
			}
		}
		return null;
	}

	private static String capitalize(String s) {
		return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}
}
