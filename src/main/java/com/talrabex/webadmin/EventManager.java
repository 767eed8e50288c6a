/*
 * Command-line driver that exercises Hibernate persistence of the admin domain types. With "store"
 * it saves one Event; with "list" it first re-saves one credential, then loads every credential
 * and links each to the same media collection through a new CredentialCollectionMap row. Each
 * helper runs its own transaction. The credential helpers open and close their own sessions, so
 * the objects they return are detached, and addCollectionToCredential reattaches them before
 * saving. The session factory is closed at the end of main, after whichever branch ran.
 */
package com.talrabex.webadmin;

import com.talrabex.webadmin.domain.ApplicationConfiguration;
import com.talrabex.webadmin.domain.Credential;
import com.talrabex.webadmin.domain.CredentialCollectionMap;
import com.talrabex.webadmin.domain.Event;
import com.talrabex.webadmin.domain.ExtendedCollectionProperties;
import com.talrabex.webadmin.domain.IpRange;
import com.talrabex.webadmin.domain.MediaCollection;
import com.talrabex.webadmin.domain.MediaField;
import com.talrabex.webadmin.domain.MediaFieldRelation;
import com.talrabex.webadmin.domain.MediaFieldStandard;
import com.talrabex.webadmin.domain.MediaGroup;
import com.talrabex.webadmin.domain.MediaStandardField;
import com.talrabex.webadmin.domain.Presentation;
import com.talrabex.webadmin.domain.User;
import com.talrabex.webadmin.util.HibernateUtil;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;

public class EventManager {

    public static void main(String[] args) {
        EventManager mgr = new EventManager();
        // With no arguments, args[0] throws ArrayIndexOutOfBoundsException before any work is
        // done. Any argument other than "store" or "list" does nothing except close the factory.
        if (args[0].equals("store")) {
            mgr.createAndStoreEvent("My Event", new Date());
        } else if (args[0].equals("list")) {
          // This runs before the listing, so the credential it saves is already written when
          // listCredentials reads the table.
          mgr.modifyCredentials();
            
            List creds = mgr.listCredentials();
            for (int i=0; i<creds.size(); i++) {
              Credential cred = (Credential)creds.get(i);
              
              // This is re-queried on every pass, once per credential, through DBUtil's current
              // session rather than HibernateUtil's factory.
              List<MediaCollection> mcs = mgr.listMediaCollections();
              
              // Index 2 is the third collection returned, so at least three rows must exist or get
              // throws IndexOutOfBoundsException. Every credential is linked to that same
              // collection.
              mgr.addCollectionToCredential(cred, mcs.get(2));
            }
      
            System.out.println("############################################################################");
            System.out.println("############################################################################");
        }

        // Releases the factory's connections and caches. It sits after both branches so every
        // helper above has finished with it.
        HibernateUtil.getSessionFactory().close();
    }
    
    /**
     * This uses the factory's current session rather than opening one, so when that session ends
     * depends on the factory's current-session setup rather than on this method.
     */
    private void createAndStoreEvent(String title, Date theDate) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();

        Event theEvent = new Event();
        theEvent.setTitle(title);
        theEvent.setDate(theDate);
        session.save(theEvent);

        session.getTransaction().commit();
    }

    private List listEvents() {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();

        // The HQL names the mapped entity class, not a table, and the list is materialised before
        // the commit.
        List result = session.createQuery("from Event").list();
        session.getTransaction().commit();
        return result;
    }
    
      /**
       * Loads the Credential whose key is 2 and hands it to saveOrUpdate unchanged. Because it is
       * already persistent in this same session, the commit flushes only state that has changed.
       */
      private void modifyCredentials() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();

        Credential cred = (Credential)session.get(Credential.class, 2);
                       
        MediaCollection mc = (MediaCollection)session.get(MediaCollection.class, "uofclibmgr~16~16");
        
        session.saveOrUpdate(cred);
        session.getTransaction().commit();
        // Clearing before close detaches every loaded object, so later changes to them are not
        // tracked.
        session.clear();
        session.close();
    }
    /**
     * The session is closed before returning, so the credentials come back detached. Any lazy
     * association not already loaded cannot be read from them afterwards.
     */
    private List listCredentials() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        
        Criteria criteria = session.createCriteria(Credential.class);
        
        List<Credential> creds = criteria.list();
        
        session.getTransaction().commit();
        session.clear();
        session.close();
        return creds;
    }  
    
    private List listCredentialCollectionMap() {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();

        List result = session.createQuery("from CredentialCollectionMap").list();
        session.getTransaction().commit();
        return result;
    }  
    
    /**
     * Only the ids of these collections are used later, by addCollectionToCredential.
     */
    private List listMediaCollections() {
        Session session = DBUtil.getCurrentSession();
        session.beginTransaction();
        Criteria crit = session.createCriteria(MediaCollection.class);
        List result = crit.list();
        session.getTransaction().commit();
        return result;
    }
    
    /**
     * Like the other list helpers below, this builds a Criteria on the entity class with no
     * restrictions, so every row of that type is returned.
     */
    private List listUsers() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(User.class);
        List result = criteria.list();
        session.getTransaction().commit();
        return result;
    }
    
    private List listMediaStandardFields() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(MediaStandardField.class);
        List result = criteria.list();
        session.getTransaction().commit();
        return result;
    }
    
    private List listMediaFields() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(MediaField.class);
        List result = criteria.list();
        session.getTransaction().commit();
        return result;
    }
    
    private List listMediaFieldStandards() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(MediaFieldStandard.class);
        List result = criteria.list();
        session.getTransaction().commit();
        return result;
    }
    
    private List listMediaFieldRelations() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(MediaFieldRelation.class);
        List result = criteria.list();
        session.getTransaction().commit();
        return result;
    }
    
    private List listMediaGroups() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(MediaGroup.class);
        List result = criteria.list();
        session.getTransaction().commit();
        return result;
    }
    
    private List listPresentations() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Presentation.class);
        List result = criteria.list();
        session.getTransaction().commit();
        return result;
    }
    
    private List listIpRanges() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(IpRange.class);
        List result = criteria.list();
        session.getTransaction().commit();
        return result;
    }

    private List listExtendedCollectionProperties() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(ExtendedCollectionProperties.class);
        List result = criteria.list();
        session.getTransaction().commit();
        return result;
    }
    
    private List listApplicationConfigurations() {
        Session session = HibernateUtil.getSessionFactory().openSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(ApplicationConfiguration.class);
        List result = criteria.list();
        session.getTransaction().commit();
        return result;
    }
    
    /**
     * cred arrives detached from an earlier, closed session. saveOrUpdate reattaches it to this
     * session so that the commit writes its current state, together with a map entry that links mc
     * to it.
     */
    private void addCollectionToCredential(Credential cred, MediaCollection mc) {
      Session session = HibernateUtil.getSessionFactory().openSession();
      session.beginTransaction();
             
      session.saveOrUpdate(cred);
      // Builds the link row from the two ids alone, so cred must already have its id. Each call
      // inserts a new row; whether a repeated pair is rejected depends on the mapping's keys.
      session.save(new CredentialCollectionMap(cred.getId(), mc.getId()));
      
      session.getTransaction().commit();
      // Clearing and closing detaches cred again, so a second call for the same credential must
      // reattach it the same way.
      session.clear();
      session.close();
      
    }
}
