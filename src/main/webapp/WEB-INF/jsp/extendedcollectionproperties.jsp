<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>webadmin: extended collection properties</title></head>
<body>
<h1>Extended collection properties</h1>
<table>
<tr><th>Collection id</th><th>Collection</th><th>Introduction text</th><th>Header graphic URL</th><th>Use as default</th><th>Default media group</th><th>Theme</th><th></th></tr>
<c:forEach var="row" items="${ecpsList}">
<tr><td data-name="collectionId"><c:out value="${row.collectionId}"/></td><td><c:out value="${row.collectionName}"/></td>
<td data-name="introductionText"><c:out value="${row.introductionText}"/></td><td data-name="headerGraphicUrl"><c:out value="${row.headerGraphicUrl}"/></td>
<td data-name="useAsDefault">${row.useAsDefault}</td><td data-name="defaultGroupId">${row.defaultGroupId}</td><td data-name="theme"><c:out value="${row.theme}"/></td>
<td><button type="button" onclick="fill(this.parentNode.parentNode)">Edit</button></td></tr>
</c:forEach>
</table>
<h2>Edit</h2>
<p>A collection without properties yet: open this page with ?collectionId= and its id.</p>
<form name="edit" method="post" action="${pageContext.request.contextPath}/extendedCollectionProperties">
<%@ include file="formFields.jspf" %>
<input type="submit" value="Save"/>
</form>
</body>
</html>
