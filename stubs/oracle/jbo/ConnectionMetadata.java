/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo;

/** What a transaction's database connection is made of. */
public class ConnectionMetadata {

    private final String dataSourceId;
    private final String jdbcURL;
    private final long signature;
    private final String userName;

    /**
     * @param dataSourceId the data source's ID
     * @param jdbcURL the JDBC URL
     * @param signature the connection's signature
     * @param userName the user connected as
     */
    public ConnectionMetadata(String dataSourceId, String jdbcURL, long signature, String userName) {
        this.dataSourceId = dataSourceId;
        this.jdbcURL = jdbcURL;
        this.signature = signature;
        this.userName = userName;
    }

    /** @return the data source's ID */
    public String getDataSourceId() {
        return dataSourceId;
    }

    /** @return the JDBC URL */
    public String getJdbcURL() {
        return jdbcURL;
    }

    /** @return the connection's signature */
    public long getSignature() {
        return signature;
    }

    /** @return the user connected as */
    public String getUserName() {
        return userName;
    }
}
