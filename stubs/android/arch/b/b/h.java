// Stands in for the persistence library's open callback (shrunk name android.arch.b.b.h): makes,
// migrates, checks and validates the database through the generated schema code (h.a_2) as it opens.
package android.arch.b.b;

import android.arch.b.a.b_2;
import android.arch.b.a.c_2;
import android.database.Cursor;

public class h extends c_2.Callback {
    private final android.arch.b.b.a_2 configuration;
    private final a_2 schema;
    private final String identityHash;
    private final String legacyHash;

    /**
     * identityHash is the schema's hash, which the generated create stores in room_master_table;
     * a stored legacyHash is accepted too.
     */
    public h(android.arch.b.b.a_2 configuration, a_2 schema, String identityHash, String legacyHash) {
        super(schema.version);
        this.configuration = configuration;
        this.schema = schema;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    protected void onCreate(b_2 db) {
        schema.b(db);
        schema.d(db);
    }

    @Override
    protected void onMigrate(b_2 db, int oldVersion, int newVersion) {
        if (!configuration.fallbackToDestructiveMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " is needed, and neither a migration nor the destructive fallback is given");
        }
        schema.a(db);
        schema.b(db);
    }

    @Override
    protected void onOpen(b_2 db) {
        String hash = null;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = ?", "42")) {
            if (cursor.moveToFirst()) {
                hash = cursor.getString(0);
            }
        }
        if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
            throw new IllegalStateException("The database's identity hash " + hash
                    + " is not this schema's: its version must change with the schema");
        }
        schema.e(db);
        schema.c(db);
    }

    /** The generated schema code of one database version. */
    public abstract static class a_2 {
        final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** Drops every table. */
        public abstract void a(b_2 db);

        /** Makes every table and stores the identity hash. */
        public abstract void b(b_2 db);

        /** The database is open. */
        public abstract void c(b_2 db);

        /** The database was made. */
        protected abstract void d(b_2 db);

        /** Throws when the tables are not of the expected shape. */
        protected abstract void e(b_2 db);
    }
}
