// Floating navigation: previous / next question heading, and back to the top.
(function () {
  function questions() { return Array.prototype.slice.call(document.querySelectorAll('.book-container h1, .book-container h2, .book-container h3')); }
  function go(step) {
    var list = questions(), y = window.scrollY + 1, target = null;
    if (step > 0) { target = list.filter(function (q) { return q.offsetTop > y + 8; })[0]; }
    else { var before = list.filter(function (q) { return q.offsetTop < y - 8; }); target = before[before.length - 1]; }
    if (target) window.scrollTo({ top: target.offsetTop, behavior: 'smooth' });
  }
  document.getElementById('prevBtn').onclick = function () { go(-1); };
  document.getElementById('nextBtn').onclick = function () { go(1); };
  document.getElementById('backToTop').onclick = function () { window.scrollTo({ top: 0, behavior: 'smooth' }); };
})();
