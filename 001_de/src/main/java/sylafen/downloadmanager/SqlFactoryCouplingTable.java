package sylafen.downloadmanager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import sylafen.Sylafen;
import sylafen.Usage;
import sylafen.automatic.Query;
import sylafen.xml.ISOException;

/**
 * The database of a coupling table: one connection, and one result set per query, so the main
 * query and a modus query can be read together.
 */
public class SqlFactoryCouplingTable
{
   /**
    * One instance for the whole program; getInstance replaces it when the configuration changes.
    */
   private static SqlFactoryCouplingTable sqlFactoryCouplingTable = null;

   private final String connectionKey;
   private final Connection connection;
   /**
    * Keyed by query, so each query keeps its own statement and result set open at the same time.
    */
   private final Map<Query, PreparedStatement> statements = new HashMap<>();
   private final Map<Query, ResultSet> resultSets = new HashMap<>();


   private SqlFactoryCouplingTable(String connectionKey, CouplingTableConfiguration couplingTableConfiguration) throws SQLException
   {
      this.connectionKey = connectionKey;
      connection = DriverManager.getConnection(couplingTableConfiguration.getUrl().getContent(),
         couplingTableConfiguration.getUser().getContent(), couplingTableConfiguration.getPassword().getContent());
   }


   /**
    * The factory of the configuration's database: the connection is opened again when the
    * configuration names another database or user, or when it was closed.
    */
   public static synchronized SqlFactoryCouplingTable getInstance(CouplingTableConfiguration couplingTableConfiguration) throws ISOException
   {
      // Url, user and password joined by newlines; a change in any of them reopens the connection.
      String connectionKey = couplingTableConfiguration.getUrl().getContent() + "\n" + couplingTableConfiguration.getUser().getContent()
         + "\n" + couplingTableConfiguration.getPassword().getContent();
      try
      {
         if (sqlFactoryCouplingTable == null || !sqlFactoryCouplingTable.connectionKey.equals(connectionKey)
            || sqlFactoryCouplingTable.connection.isClosed())
         {
            if (sqlFactoryCouplingTable != null)
            {
               sqlFactoryCouplingTable.connection.close();
            }
            // Cleared first, so if the new connection fails no closed instance is left and the
            // next call tries again.
            sqlFactoryCouplingTable = null;
            sqlFactoryCouplingTable = new SqlFactoryCouplingTable(connectionKey, couplingTableConfiguration);
         }
      }
      catch (SQLException ex)
      {
         throw new ISOException(ex.getMessage());
      }
      return sqlFactoryCouplingTable;
   }


   /**
    * Runs the query, its one parameter bound to parameter unless that is null; the rows are then
    * read with next and getString.
    */
   public void executeQuery(Query query, String parameter) throws ISOException
   {
      if (Usage.isTraceSQL())
      {
         Sylafen.logIdentifier(Level.INFO, query.getContent() + (parameter == null ? "" : " [" + parameter + "]"));
      }
      try
      {
         // Closing the previous statement of this query also closes its result set, so rows of an
         // earlier run can no longer be read.
         PreparedStatement statement = statements.get(query);
         if (statement != null)
         {
            statement.close();
         }
         statement = connection.prepareStatement(query.getContent());
         statements.put(query, statement);
         if (parameter != null)
         {
            statement.setString(1, parameter);
         }
         resultSets.put(query, statement.executeQuery());
      }
      catch (SQLException ex)
      {
         throw new ISOException(ex.getMessage());
      }
   }


   /**
    * Moves to the next row of the query; false when there is none.
    */
   public boolean next(Query query) throws ISOException
   {
      try
      {
         // executeQuery must have run for this query first; otherwise there is no result set here.
         return resultSets.get(query).next();
      }
      catch (SQLException ex)
      {
         throw new ISOException(ex.getMessage());
      }
   }


   /**
    * Reads a column of the current row; columns count from 1, as in JDBC.
    */
   public String getString(Query query, int column) throws ISOException
   {
      try
      {
         return resultSets.get(query).getString(column);
      }
      catch (SQLException ex)
      {
         throw new ISOException(ex.getMessage());
      }
   }
}
